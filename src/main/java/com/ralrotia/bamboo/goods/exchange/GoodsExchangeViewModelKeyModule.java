/*
 * Adds this string, the ViewModel's fully qualified class name, to the key set of Hilt's ViewModel
 * map in the activity-retained component.
 */
package com.ralrotia.bamboo.goods.exchange;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class GoodsExchangeViewModelKeyModule {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.bamboo.goods.exchange.GoodsExchangeViewModel";
  }
}
