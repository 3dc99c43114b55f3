/*
 * Declares the Hilt entry point that lets the fragment component inject fields into
 * PhoneLoginFragment, installed in FragmentComponent.
 */
package com.ralrotia.bamboo.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for com.ralrotia.bamboo.user.login.PhoneLoginFragment
@OriginatingElement(
    topLevelClass = PhoneLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneLoginFragmentInjector {
  /**
   * PhoneLoginFragmentBase.inject calls this once, when the fragment first attaches.
   */
  void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
}
