/*
 * Contributes one fixed string to Hilt's view model key set and is installed in the
 * activity-retained component.
 */
package com.ralrotia.bamboo.user.self;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class SelfViewModelKeyModule {
  @HiltViewModelMap.KeySet
  public static String selfViewModelKey() {
    return "com.ralrotia.bamboo.user.self.SelfViewModel";
  }
}
