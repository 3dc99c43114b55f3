/*
 * A Factory that returns the DealViewModel key from DealViewModelKeyModule, throwing a
 * NullPointerException if that key is null.
 */
package com.ralrotia.bamboo.goods.deal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealViewModelKeyProvider implements Factory<String> {
    public static String provideDealViewModelKey() {
        String key = DealViewModelKeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provideDealViewModelKey();
    }
}
