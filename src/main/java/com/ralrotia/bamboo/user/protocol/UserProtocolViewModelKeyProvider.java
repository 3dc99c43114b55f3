/*
 * Serves the UserProtocolViewModel key as a Dagger Factory. Both get and the static method return
 * the key from UserProtocolViewModelKeys after a not-null check.
 */
package com.ralrotia.bamboo.user.protocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProtocolViewModelKeyProvider implements Factory<String> {
  public static String viewModelKey() {
    String key = UserProtocolViewModelKeys.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
