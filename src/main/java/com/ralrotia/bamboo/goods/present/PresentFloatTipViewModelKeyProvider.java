/*
 * Dagger factory that hands out the PresentFloatTipViewModel key string by delegating to
 * PresentFloatTipViewModelKeys, and fails if that method returns null.
 */
package com.ralrotia.bamboo.goods.present;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentFloatTipViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    String key = PresentFloatTipViewModelKeys.getViewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
