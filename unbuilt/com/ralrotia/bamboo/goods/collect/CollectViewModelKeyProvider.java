package com.ralrotia.bamboo.goods.collect;

public final class CollectViewModelKeyProvider implements i.a.a {
  /**
   * Returns the module's key unchanged, so the two always agree.
   */
  public static String viewModelKey() {
    String key = CollectViewModelKeyModule.viewModelKey();
    g.a.c.c(key);
    return key;
  }
}
