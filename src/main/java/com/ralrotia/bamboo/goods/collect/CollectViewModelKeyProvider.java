/*
 * A Dagger factory that serves the ViewModel key from CollectViewModelKeyModule and throws through
 * its null check if the module returns null.
 */
package com.ralrotia.bamboo.goods.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectViewModelKeyProvider implements Factory<String> {
  public static String viewModelKey() {
    String key = CollectViewModelKeyModule.viewModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return viewModelKey();
  }
}
