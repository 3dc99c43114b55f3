/*
 * Adds the fully qualified SecurityViewModel class name to Hilt's view model key set in the
 * activity-retained component.
 */
package com.ralrotia.bamboo.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class SecurityViewModelKey {
  @HiltViewModelMap.KeySet
  public static String getKey() {
    return "com.ralrotia.bamboo.setting.SecurityViewModel";
  }
}
