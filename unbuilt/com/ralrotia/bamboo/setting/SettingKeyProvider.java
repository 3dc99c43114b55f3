package com.ralrotia.bamboo.setting;

/**
 * Returns SettingViewModelKey's key after passing it through g.a.c.c.
 */
public final class SettingKeyProvider implements i.a.a {
  public static String getKey() {
    String key = SettingViewModelKey.getKey();
    g.a.c.c(key);
    return key;
  }
}
