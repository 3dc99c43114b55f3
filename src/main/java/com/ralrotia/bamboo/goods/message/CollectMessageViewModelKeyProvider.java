package com.ralrotia.bamboo.goods.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Hands out the view model key declared by {@link CollectMessageViewModelKeys}. */
public final class CollectMessageViewModelKeyProvider implements Factory<String> {
  /**
   * Returns the same key as CollectMessageViewModelKeys, after passing it to checkNotNullFromProvides.
   */
  public static String viewModelKey() {
    String key = CollectMessageViewModelKeys.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
