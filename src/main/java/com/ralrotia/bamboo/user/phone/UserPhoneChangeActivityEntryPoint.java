/*
 * Installed in the activity component, so Hilt_UserPhoneChangeActivity can cast that component to
 * this type and inject a UserPhoneChangeActivity through it.
 */
package com.ralrotia.bamboo.user.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = UserPhoneChangeActivity.class
)
@GeneratedEntryPoint
public interface UserPhoneChangeActivityEntryPoint {
  void inject(UserPhoneChangeActivity activity);
}
