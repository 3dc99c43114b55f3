/*
 * Supplies a key string to Hilt's view model map for the activity-retained component, written as a
 * qualified class name.
 */
package com.ralrotia.bamboo.user.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class UserInfoViewModelKey {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.bamboo.user.info.UserInfoViewModel";
  }
}
