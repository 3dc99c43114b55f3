/*
 * Exposes the key as a Dagger Factory whose get delegates to the static getKey. The check throws a
 * NullPointerException if the key is ever null.
 */
package com.ralrotia.bamboo.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns OfficialAccountsViewModelKey's key after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class OfficialAccountsKeyProvider implements Factory<String> {
  public static String getKey() {
    String key = OfficialAccountsViewModelKey.getKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getKey();
  }
}
