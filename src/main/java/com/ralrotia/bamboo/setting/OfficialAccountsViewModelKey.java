/*
 * Supplies the fully qualified OfficialAccountsViewModel class name to Hilt's view model key set,
 * installed in the activity-retained component.
 */
package com.ralrotia.bamboo.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class OfficialAccountsViewModelKey {
  @HiltViewModelMap.KeySet
  public static String getKey() {
    return "com.ralrotia.bamboo.setting.OfficialAccountsViewModel";
  }
}
