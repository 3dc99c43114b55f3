package com.ralrotia.bamboo.user.info;

// Supplies the Hilt view model key after checking it.
public final class UserInfoViewModelKeyProvider implements i.a.a {
  public static String provideKey() {
    String key = UserInfoViewModelKey.viewModelKey();
    g.a.c.c(key);
    // Returns the key unchanged, exactly as viewModelKey() gives it.
    return key;
  }
}
