/*
 * A Factory that returns the GoodsDetailViewModel key from GoodsDetailViewModelKeyModule, throwing
 * a NullPointerException if the module ever returns null.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailViewModelKeyProvider implements Factory<String> {
    public static String provideGoodsDetailViewModelKey() {
        String key = GoodsDetailViewModelKeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provideGoodsDetailViewModelKey();
    }
}
