/*
 * A Factory that returns the GoodsShareViewModel key from GoodsShareViewModelKeyModule, throwing a
 * NullPointerException if the module ever returns null.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsShareViewModelKeyProvider implements Factory<String> {
    public static String provideGoodsShareViewModelKey() {
        String key = GoodsShareViewModelKeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provideGoodsShareViewModelKey();
    }
}
