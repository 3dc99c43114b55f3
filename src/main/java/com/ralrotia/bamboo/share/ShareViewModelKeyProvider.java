/*
 * Dagger factory for the ShareViewModel map key: provideKey reads it from ShareViewModelKeys and
 * fails on null, and get delegates there.
 */
package com.ralrotia.bamboo.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareViewModelKeyProvider implements Factory<String> {
    public static String provideKey() {
        String key = ShareViewModelKeys.shareViewModelKey();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provideKey();
    }
}
