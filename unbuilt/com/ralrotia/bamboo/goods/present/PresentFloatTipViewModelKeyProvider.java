package com.ralrotia.bamboo.goods.present;

public final class PresentFloatTipViewModelKeyProvider implements i.a.a {
  public static String getViewModelKey() {
    // Delegates, so both classes report the identical key string.
    String key = PresentFloatTipViewModelKeys.getViewModelKey();
    g.a.c.c(key);
    return key;
  }
}
