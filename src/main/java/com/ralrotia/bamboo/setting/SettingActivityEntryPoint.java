/*
 * Hilt_SettingActivity casts its activity component to this interface and calls inject once, from
 * onCreate, to fill SettingActivity's fields.
 */
package com.ralrotia.bamboo.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingActivityEntryPoint {
  void inject(SettingActivity settingActivity);
}
