/*
 * Adds the UserPhoneChangeViewModel class name to Hilt's ViewModel key set, installed in the
 * activity-retained component so it lasts across configuration changes.
 */
package com.ralrotia.bamboo.user.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class UserPhoneChangeViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.bamboo.user.phone.UserPhoneChangeViewModel";
  }
}
