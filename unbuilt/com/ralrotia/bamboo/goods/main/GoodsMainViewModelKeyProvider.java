package com.ralrotia.bamboo.goods.main;

import g.a.c;

/** Hands out the view model key declared by {@link GoodsMainViewModelKeys}. */
public final class GoodsMainViewModelKeyProvider implements i.a.a {
  /**
   * Returns the same key as GoodsMainViewModelKeys, after passing it to c.c.
   */
  public static String viewModelKey() {
    String key = GoodsMainViewModelKeys.viewModelKey();
    c.c(key);
    return key;
  }
}
