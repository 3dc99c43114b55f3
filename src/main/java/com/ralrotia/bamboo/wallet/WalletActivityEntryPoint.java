/*
 * Installed in the activity component, so that component implements this interface.
 * Hilt_WalletActivity.inject casts generatedComponent() to it to inject a WalletActivity.
 */
package com.ralrotia.bamboo.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WalletActivity.class
)
public interface WalletActivityEntryPoint {
  void injectWalletActivity(WalletActivity arg0);
}
