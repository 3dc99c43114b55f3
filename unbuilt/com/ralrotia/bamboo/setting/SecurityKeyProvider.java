package com.ralrotia.bamboo.setting;

/**
 * Returns SecurityViewModelKey's key after passing it through g.a.c.c.
 */
public final class SecurityKeyProvider implements i.a.a {
  public static String getKey() {
    String key = SecurityViewModelKey.getKey();
    g.a.c.c(key);
    return key;
  }
}
