package com.ralrotia.bamboo.user.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the Hilt view model key after checking it.
public final class LoginInfoViewModelKeyProvider implements Factory<String> {
  public static String provideViewModelKey() {
    String key = LoginInfoViewModelKey.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    // Returns the key unchanged, exactly as viewModelKey() gives it.
    return key;
  }

  @Override
  public String get() {
    return provideViewModelKey();
  }
}
