package com.ralrotia.bamboo.user.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the Hilt view model key after checking it.
public final class UserInfoViewModelKeyProvider implements Factory<String> {
  public static String provideViewModelKey() {
    String key = UserInfoViewModelKey.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    // Returns the key unchanged, exactly as viewModelKey() gives it.
    return key;
  }

  @Override
  public String get() {
    return provideViewModelKey();
  }
}
