package com.ralrotia.bamboo.setting;

/**
 * Returns OfficialAccountsViewModelKey's key after passing it through g.a.c.c.
 */
public final class OfficialAccountsKeyProvider implements i.a.a {
  public static String getKey() {
    String key = OfficialAccountsViewModelKey.getKey();
    g.a.c.c(key);
    return key;
  }
}
