package com.ralrotia.bamboo.user.self;

public final class SelfViewModelKeyProvider implements i.a.a {
  public static String provideSelfViewModelKey() {
    // Returns exactly the key declared in SelfViewModelKeyModule.
    String key = SelfViewModelKeyModule.selfViewModelKey();
    g.a.c.c(key);
    return key;
  }
}
