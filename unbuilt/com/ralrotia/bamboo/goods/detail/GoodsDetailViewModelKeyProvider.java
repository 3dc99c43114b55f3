package com.ralrotia.bamboo.goods.detail;

public final class GoodsDetailViewModelKeyProvider implements i.a.a {
    /**
     * Returns the same key string that GoodsDetailViewModelKeyModule.provide supplies.
     */
    public static String provideGoodsDetailViewModelKey() {
        String key = GoodsDetailViewModelKeyModule.provide();
        g.a.c.c(key);
        return (String) key;
    }
}
