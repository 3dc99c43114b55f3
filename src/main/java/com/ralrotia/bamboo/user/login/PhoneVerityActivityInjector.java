/*
 * Declares the Hilt entry point that lets the activity component inject fields into
 * PhoneVerityActivity, installed in ActivityComponent.
 */
package com.ralrotia.bamboo.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for com.ralrotia.bamboo.user.login.PhoneVerityActivity
@OriginatingElement(
    topLevelClass = PhoneVerityActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhoneVerityActivityInjector {
  /**
   * Hilt_PhoneVerityActivity.inject calls this on its own instance cast to PhoneVerityActivity.
   */
  void injectPhoneVerityActivity(PhoneVerityActivity phoneVerityActivity);
}
