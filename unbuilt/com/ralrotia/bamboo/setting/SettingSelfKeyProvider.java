package com.ralrotia.bamboo.setting;

/**
 * Returns SettingSelfViewModelKey's key after passing it through g.a.c.c.
 */
public final class SettingSelfKeyProvider implements i.a.a {
  public static String getKey() {
    String key = SettingSelfViewModelKey.getKey();
    g.a.c.c(key);
    return key;
  }
}
