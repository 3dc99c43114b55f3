package com.ralrotia.bamboo.wallet;

public final class WalletViewModelKeyProvider implements i.a.a {
  public static String provideWalletViewModelKey() {
    // Returns exactly the key declared in WalletViewModelKeyModule.
    String key = WalletViewModelKeyModule.walletViewModelKey();
    g.a.c.c(key);
    return key;
  }
}
