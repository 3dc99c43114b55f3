/*
 * Dagger factory for the CollectShowRoomViewModel map key, read from CollectShowRoomViewModelKeys;
 * provideKey rejects a null value and get just calls provideKey.
 */
package com.ralrotia.bamboo.unity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectShowRoomViewModelKeyProvider implements Factory<String> {
    public static String provideKey() {
        String key = CollectShowRoomViewModelKeys.collectShowRoomKey();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provideKey();
    }
}
