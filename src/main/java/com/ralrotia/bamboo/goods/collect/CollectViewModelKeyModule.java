/*
 * A Hilt module in the activity-retained component that adds the fully qualified
 * CollectListViewModel class name to Hilt's set of ViewModel keys.
 */
package com.ralrotia.bamboo.goods.collect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class CollectViewModelKeyModule {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.bamboo.goods.collect.CollectListViewModel";
  }
}
