package com.ralrotia.bamboo.user.phone;

public final class UserPhoneChangeViewModelKeyProvider implements i.a.a {
  public static String viewModelKey() {
    // Returns exactly the string from UserPhoneChangeViewModelKeys, so both key sources agree.
    String key = UserPhoneChangeViewModelKeys.viewModelKey();
    g.a.c.c(key);
    return key;
  }
}
