package com.ralrotia.bamboo.goods.deal;

public final class DealViewModelKeyProvider implements i.a.a {
    /**
     * Returns the same key string that DealViewModelKeyModule.provide supplies.
     */
    public static String provideDealViewModelKey() {
        String key = DealViewModelKeyModule.provide();
        g.a.c.c(key);
        return (String) key;
    }
}
