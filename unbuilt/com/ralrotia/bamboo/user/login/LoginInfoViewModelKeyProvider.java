package com.ralrotia.bamboo.user.login;

// Supplies the Hilt view model key after checking it.
public final class LoginInfoViewModelKeyProvider implements i.a.a {
  public static String provideKey() {
    String key = LoginInfoViewModelKey.viewModelKey();
    g.a.c.c(key);
    // Returns the key unchanged, exactly as viewModelKey() gives it.
    return key;
  }
}
