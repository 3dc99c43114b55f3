/*
 * Serves the key from UserViewModelKeyModule both statically and as a Factory. get() delegates to
 * the static method, and the null check fails if the module returns null.
 */
package com.ralrotia.bamboo.user.self;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserViewModelKeyProvider implements Factory<String> {
  public static String provideUserViewModelKey() {
    String key = UserViewModelKeyModule.userViewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideUserViewModelKey();
  }
}
