/*
 * A Dagger Factory<String> for the view model key. get() delegates to the static
 * resolveViewModelKey, so code with or without a factory instance gets the same value.
 */
package com.ralrotia.bamboo.goods.exchange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model key declared by {@link GoodsExchangeViewModelKeyModule}.
 */
public final class GoodsExchangeViewModelKeyProvider implements Factory<String> {
  /**
   * Returns the same constant string from GoodsExchangeViewModelKeyModule on every call.
   */
  public static String resolveViewModelKey() {
    String key = GoodsExchangeViewModelKeyModule.viewModelKey();
    // A null from the module throws here rather than entering the graph.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

    @Override
    public String get() {
        return resolveViewModelKey();
    }
}
