package com.ralrotia.bamboo.config;

public final class ConfigViewModelKeyLookup implements i.a.a {

  /**
   * Returns the same key string that Hilt registers for the config view model.
   */
  public static String lookupViewModelKey() {
    String key = ConfigViewModelKeys.viewModelKey();
    // Fails if the provided key is null.
    g.a.c.c(key);
    return key;
  }
}
