package com.ralrotia.bamboo.goods.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Supplies the key under which the goods main view model is registered in Hilt's
 * view model map.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class GoodsMainViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    // Must match the view model's fully qualified class name, or the view model map lookup will
    // miss it.
    return "com.ralrotia.bamboo.goods.main.GoodsMainViewModel";
  }
}
