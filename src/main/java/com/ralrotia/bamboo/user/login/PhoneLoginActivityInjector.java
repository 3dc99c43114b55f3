/*
 * Declares the Hilt entry point that lets the activity component inject fields into
 * PhoneLoginActivity, installed in ActivityComponent.
 */
package com.ralrotia.bamboo.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for com.ralrotia.bamboo.user.login.PhoneLoginActivity
@OriginatingElement(
    topLevelClass = PhoneLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhoneLoginActivityInjector {
  /**
   * Hilt_PhoneLoginActivity.inject calls this on its own instance cast to PhoneLoginActivity.
   */
  void injectPhoneLoginActivity(PhoneLoginActivity phoneLoginActivity);
}
