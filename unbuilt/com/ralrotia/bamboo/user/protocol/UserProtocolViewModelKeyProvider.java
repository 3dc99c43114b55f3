package com.ralrotia.bamboo.user.protocol;

public final class UserProtocolViewModelKeyProvider implements i.a.a {
  public static String viewModelKey() {
    // Returns exactly the string from UserProtocolViewModelKeys, so both key sources agree.
    String key = UserProtocolViewModelKeys.viewModelKey();
    g.a.c.c(key);
    return key;
  }
}
