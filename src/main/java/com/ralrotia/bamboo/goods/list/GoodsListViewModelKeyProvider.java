package com.ralrotia.bamboo.goods.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Hands out the view model key declared by {@link GoodsListViewModelKeys}. */
public final class GoodsListViewModelKeyProvider implements Factory<String> {
  /**
   * Returns the same key as GoodsListViewModelKeys, after its not-null check.
   */
  public static String viewModelKey() {
    String key = GoodsListViewModelKeys.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

    @Override
    public String get() {
        return viewModelKey();
    }
}
