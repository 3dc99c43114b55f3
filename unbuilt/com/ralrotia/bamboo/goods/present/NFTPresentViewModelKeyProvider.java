package com.ralrotia.bamboo.goods.present;

public final class NFTPresentViewModelKeyProvider implements i.a.a {
  public static String getViewModelKey() {
    // Delegates, so both classes report the identical key string.
    String key = NFTPresentViewModelKeys.getViewModelKey();
    g.a.c.c(key);
    return key;
  }
}
