/*
 * Installed in the fragment component, so Hilt_UserProtocolFragment can cast that component to
 * this type and inject a PhoneEditFragment through it.
 */
package com.ralrotia.bamboo.user.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = PhoneEditFragment.class
)
@GeneratedEntryPoint
public interface ProtocolFragmentEntryPoint {
  void inject(PhoneEditFragment fragment);
}
