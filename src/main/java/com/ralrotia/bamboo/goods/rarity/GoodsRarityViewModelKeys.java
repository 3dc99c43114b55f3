/*
 * Contributes the rarity config view model's class name as a string to the activity-retained view
 * model key set.
 */
package com.ralrotia.bamboo.goods.rarity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class GoodsRarityViewModelKeys {
  @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
  public static java.lang.String keySet() {
    return "com.ralrotia.bamboo.goods.rarity.GoodsRarityConfigViewModel";
  }
}
