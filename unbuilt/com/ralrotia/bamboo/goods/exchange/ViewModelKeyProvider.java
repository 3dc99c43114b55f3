package com.ralrotia.bamboo.goods.exchange;

/**
 * Supplies the view model key declared by {@link GoodsExchangeViewModelKeyModule}.
 */
public final class ViewModelKeyProvider implements i.a.a {
  /**
   * Returns the same constant string from GoodsExchangeViewModelKeyModule on every call.
   */
  public static String resolveViewModelKey() {
    String key = GoodsExchangeViewModelKeyModule.viewModelKey();
    g.a.c.c(key);
    return key;
  }
}
