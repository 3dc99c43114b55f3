/*
 * Adds one entry to the view-model key set of the activity-retained Hilt component: the fully
 * qualified class name of the config view model.
 */
package com.ralrotia.bamboo.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class ConfigViewModelKeys {

  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.bamboo.config.ConfigViewModel";
  }
}
