/*
 * Supplies the config view-model key as a Dagger Factory; get() delegates to the static lookup,
 * which reads ConfigViewModelKeys and rejects a null result.
 */
package com.ralrotia.bamboo.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigViewModelKeyLookup implements Factory<String> {

  public static String lookupViewModelKey() {
    String key = ConfigViewModelKeys.viewModelKey();
    // Fails if the provided key is null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return lookupViewModelKey();
  }
}
