package com.ralrotia.bamboo.share;

public final class ShareViewModelKeyProvider implements i.a.a {
    public static String provideKey() {
        // Delegates so both classes always return the same string.
        String key = ShareViewModelKeys.shareViewModelKey();
        g.a.c.c(key);
        return key;
    }
}
