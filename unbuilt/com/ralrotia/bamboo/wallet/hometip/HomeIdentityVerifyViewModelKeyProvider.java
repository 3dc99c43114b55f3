package com.ralrotia.bamboo.wallet.hometip;

public final class HomeIdentityVerifyViewModelKeyProvider implements i.a.a {
    /**
     * Hands out the key declared by the module, so the two always match.
     */
    public static String getViewModelKey() {
        String name = HomeIdentityVerifyViewModelModule.getKey();
        g.a.c.c(name);
        return name;
    }
}
