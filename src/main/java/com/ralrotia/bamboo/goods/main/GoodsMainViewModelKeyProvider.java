package com.ralrotia.bamboo.goods.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Hands out the view model key declared by {@link GoodsMainViewModelKeys}. */
public final class GoodsMainViewModelKeyProvider implements Factory<String> {
  /**
   * Returns the same key as GoodsMainViewModelKeys, after its not-null check.
   */
  public static String viewModelKey() {
    String key = GoodsMainViewModelKeys.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

    @Override
    public String get() {
        return viewModelKey();
    }
}
