/*
 * Lets Dagger obtain the setting view model key through get, which delegates to the static getKey.
 * A null key would throw a NullPointerException.
 */
package com.ralrotia.bamboo.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns SettingViewModelKey's key after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class SettingKeyProvider implements Factory<String> {
  public static String getKey() {
    String key = SettingViewModelKey.getKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getKey();
  }
}
