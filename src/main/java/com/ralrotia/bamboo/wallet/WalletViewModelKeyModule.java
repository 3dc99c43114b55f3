/*
 * Contributes one fixed string to Hilt's view model key set and is installed in the
 * activity-retained component.
 */
package com.ralrotia.bamboo.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class WalletViewModelKeyModule {
  @HiltViewModelMap.KeySet
  public static String walletViewModelKey() {
    return "com.ralrotia.bamboo.wallet.WalletViewModel";
  }
}
