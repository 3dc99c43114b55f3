/*
 * Declares the Hilt entry point that lets the fragment component inject fields into
 * QuickLoginFragment, installed in FragmentComponent.
 */
package com.ralrotia.bamboo.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for com.ralrotia.bamboo.user.login.QuickLoginFragment
@OriginatingElement(
    topLevelClass = QuickLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuickLoginFragmentInjector {
  /**
   * QuickLoginFragmentBase.inject calls this once, when the fragment first attaches.
   */
  void injectQuickLoginFragment(QuickLoginFragment quickLoginFragment);
}
