/*
 * Installed in the fragment component, so Hilt_UserPhoneFragment can cast that component to this
 * type and inject a ChangePhoneVerityFragment through it.
 */
package com.ralrotia.bamboo.user.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ChangePhoneVerityFragment.class
)
@GeneratedEntryPoint
public interface PhoneFragmentEntryPoint {
  void inject(ChangePhoneVerityFragment fragment);
}
