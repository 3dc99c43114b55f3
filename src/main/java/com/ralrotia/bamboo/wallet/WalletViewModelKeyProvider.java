/*
 * Serves the key from WalletViewModelKeyModule both statically and as a Factory. get() delegates
 * to the static method, and the null check fails if the module returns null.
 */
package com.ralrotia.bamboo.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletViewModelKeyProvider implements Factory<String> {
  public static String provideWalletViewModelKey() {
    String key = WalletViewModelKeyModule.walletViewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideWalletViewModelKey();
  }
}
