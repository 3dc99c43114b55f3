package com.ralrotia.bamboo.goods.list;

import g.a.c;

/** Hands out the view model key declared by {@link GoodsListViewModelKeys}. */
public final class GoodsListViewModelKeyProvider implements i.a.a {
  /**
   * Returns the same key as GoodsListViewModelKeys, after passing it to c.c.
   */
  public static String viewModelKey() {
    String key = GoodsListViewModelKeys.viewModelKey();
    c.c(key);
    return key;
  }
}
