/*
 * Serves the UserPhoneChangeViewModel key as a Dagger Factory. Both get and the static method
 * return the key from UserPhoneChangeViewModelKeys after a not-null check.
 */
package com.ralrotia.bamboo.user.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPhoneChangeViewModelKeyProvider implements Factory<String> {
  public static String viewModelKey() {
    String key = UserPhoneChangeViewModelKeys.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
