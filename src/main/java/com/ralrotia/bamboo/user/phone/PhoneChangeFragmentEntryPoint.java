/*
 * Installed in the fragment component, so Hilt_UserPhoneChangeFragment can cast that component to
 * this type and inject a UserPhoneChangeFragment through it.
 */
package com.ralrotia.bamboo.user.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = UserPhoneChangeFragment.class
)
@GeneratedEntryPoint
public interface PhoneChangeFragmentEntryPoint {
  void inject(UserPhoneChangeFragment fragment);
}
