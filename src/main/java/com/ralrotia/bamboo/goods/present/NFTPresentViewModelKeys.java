/*
 * Adds the NFTPresentViewModel class-name string to Hilt's view model key set, which lives in the
 * activity-retained component.
 */
package com.ralrotia.bamboo.goods.present;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class NFTPresentViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "com.ralrotia.bamboo.goods.present.NFTPresentViewModel";
  }
}
