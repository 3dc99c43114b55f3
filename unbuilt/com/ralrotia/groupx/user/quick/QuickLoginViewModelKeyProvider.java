package com.ralrotia.groupx.user.quick;

import g.a.c;

public final class QuickLoginViewModelKeyProvider implements i.a.a {
    /**
     * Returns the viewModelKey literal itself, so the provider and the key set always agree.
     */
    public static String getKey() {
        String key = QuickLoginViewModelKeys.viewModelKey();
        c.c(key);
        return key;
    }
}
