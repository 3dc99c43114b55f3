package com.ralrotia.bamboo.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets HiltSettingFragment inject a ContactUsDialog from the fragment component.
 */
@OriginatingElement(
    topLevelClass = ContactUsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingFragmentEntryPoint {
  void inject(ContactUsDialog contactUsDialog);
}
