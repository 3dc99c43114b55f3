package com.ralrotia.bamboo.goods.collect.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class CollectDetailViewModelKeys {
  /**
   * Returns the fully qualified name of the view model class in this package.
   */
  @HiltViewModelMap.KeySet
  public static String viewModelKeySet() {
    // Must match CollectDetailViewModel's fully qualified name exactly; moving or renaming that
    // class needs this string updated.
    return "com.ralrotia.bamboo.goods.collect.detail.CollectDetailViewModel";
  }
}
