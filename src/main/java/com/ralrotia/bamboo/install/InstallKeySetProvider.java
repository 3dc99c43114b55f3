package com.ralrotia.bamboo.install;

public final class InstallKeySetProvider implements dagger.internal.Factory<String> {
  /**
   * Returns the install view model key unchanged, after the not-null check of provided values.
   */
  public static String provideKeySet() {
    String key = InstallViewModelKeys.keySet();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideKeySet();
  }
}
