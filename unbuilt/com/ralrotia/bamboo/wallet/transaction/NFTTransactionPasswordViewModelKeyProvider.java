package com.ralrotia.bamboo.wallet.transaction;

public final class NFTTransactionPasswordViewModelKeyProvider implements i.a.a {
    /**
     * Hands out the key declared by the module, so the two always match.
     */
    public static String getViewModelKey() {
        String name = NFTTransactionPasswordViewModelModule.getKey();
        g.a.c.c(name);
        return name;
    }
}
