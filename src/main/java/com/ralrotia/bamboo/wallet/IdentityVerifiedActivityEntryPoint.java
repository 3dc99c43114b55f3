/*
 * Installed in the activity component, so that component implements this interface, and
 * Hilt_IdentityVerifiedActivity.inject can cast generatedComponent() to it to inject an
 * IdentityVerifiedActivity.
 */
package com.ralrotia.bamboo.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = IdentityVerifiedActivity.class
)
public interface IdentityVerifiedActivityEntryPoint {
  void injectIdentityVerifiedActivity(IdentityVerifiedActivity arg0);
}
