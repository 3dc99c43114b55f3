package com.ralrotia.bamboo.goods.message;

import g.a.c;

/** Hands out the view model key declared by {@link CollectMessageViewModelKeys}. */
public final class CollectMessageViewModelKeyProvider implements i.a.a {
  /**
   * Returns the same key as CollectMessageViewModelKeys, after passing it to c.c.
   */
  public static String viewModelKey() {
    String key = CollectMessageViewModelKeys.viewModelKey();
    c.c(key);
    return key;
  }
}
