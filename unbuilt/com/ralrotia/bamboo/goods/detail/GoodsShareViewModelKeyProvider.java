package com.ralrotia.bamboo.goods.detail;

public final class GoodsShareViewModelKeyProvider implements i.a.a {
    /**
     * Returns the same key string that GoodsShareViewModelKeyModule.provide supplies.
     */
    public static String provideGoodsShareViewModelKey() {
        String key = GoodsShareViewModelKeyModule.provide();
        g.a.c.c(key);
        return (String) key;
    }
}
