/*
 * Hilt_SettingFragment casts its fragment component to this interface on first attach.
 * OriginatingElement links the interface to SettingFragment.
 */
package com.ralrotia.bamboo.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets Hilt_SettingFragment inject a SettingFragment from the fragment component.
 */
@OriginatingElement(
    topLevelClass = SettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingFragment_GeneratedInjector {
  void inject(SettingFragment settingFragment);
}
