package com.ralrotia.bamboo.user.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the Hilt view model key after checking it.
public final class EditInfoViewModelKeyProvider implements Factory<String> {
  public static String provideKey() {
    String key = EditInfoViewModelKey.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    // Returns the key unchanged, exactly as viewModelKey() gives it.
    return key;
  }

  @Override
  public String get() {
    return provideKey();
  }
}
