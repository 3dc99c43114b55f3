package com.ralrotia.bamboo.goods.rarity;

public final class GoodsRarityKeySetProvider implements i.a.a {
  /**
   * Returns the rarity view model key unchanged, after passing it to g.a.c.c.
   */
  public static String provideKeySet() {
    String key = GoodsRarityViewModelKeys.keySet();
    g.a.c.c(key);
    return key;
  }
}
