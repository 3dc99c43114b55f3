/*
 * Dagger factory that hands out the NFTPresentViewModel key string by delegating to
 * NFTPresentViewModelKeys, and fails if that method returns null.
 */
package com.ralrotia.bamboo.goods.present;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NFTPresentViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    String key = NFTPresentViewModelKeys.getViewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
