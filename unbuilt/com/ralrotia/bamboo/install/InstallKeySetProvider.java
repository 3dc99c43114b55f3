package com.ralrotia.bamboo.install;

public final class InstallKeySetProvider implements i.a.a {
  /**
   * Returns the install view model key unchanged, after passing it to g.a.c.c.
   */
  public static String provideKeySet() {
    String key = InstallViewModelKeys.keySet();
    g.a.c.c(key);
    return key;
  }
}
