package com.ralrotia.bamboo.user.self;

public final class UserViewModelKeyProvider implements i.a.a {
  public static String provideUserViewModelKey() {
    // Returns exactly the key declared in UserViewModelKeyModule.
    String key = UserViewModelKeyModule.userViewModelKey();
    g.a.c.c(key);
    return key;
  }
}
