/*
 * Serves, as a Dagger factory, the view model key string that
 * CollectDetailViewModelKeys.viewModelKeySet returns; provide, getViewModelKey and get all yield
 * that same value.
 */
package com.ralrotia.bamboo.goods.collect.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model key of {@link CollectDetailViewModelKeys}.
 */
public final class CollectDetailViewModelKeyProvider implements Factory<String> {
  public static String provide() {
    String key = CollectDetailViewModelKeys.viewModelKeySet();
    // Throws if the key method returns null, so no caller of this factory ever receives null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static String getViewModelKey() {
    return provide();
  }

  @Override
  public String get() {
    return provide();
  }
}
