package com.ralrotia.bamboo.goods.collect.detail;

/**
 * Provides the view model key of {@link CollectDetailViewModelKeys}.
 */
public final class CollectDetailViewModelKeyProvider implements i.a.a {
  /**
   * Hands back the same string viewModelKeySet returns, after passing it to g.a.c.c.
   */
  public static String provide() {
    String key = CollectDetailViewModelKeys.viewModelKeySet();
    g.a.c.c(key);
    return key;
  }
}
