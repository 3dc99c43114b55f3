package com.ralrotia.bamboo.goods.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Supplies the key under which the goods list report view model is registered in Hilt's
 * view model map.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class GoodsListViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    // Must equal the view model's fully qualified class name, so moving or renaming that class
    // needs this string changed too.
    return "com.ralrotia.bamboo.goods.list.GoodsListReportViewModel";
  }
}
