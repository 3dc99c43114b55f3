package com.ralrotia.bamboo.goods.rarity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsRarityKeySetProvider implements Factory<String> {
  /**
   * Returns the rarity view model key unchanged, after passing it to checkNotNullFromProvides.
   */
  public static String provideKeySet() {
    String key = GoodsRarityViewModelKeys.keySet();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideKeySet();
  }
}
