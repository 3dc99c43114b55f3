package com.ralrotia.groupx.user.register;

import g.a.c;

public final class RegisterViewModelKeyProvider implements i.a.a {
    /**
     * Returns the viewModelKey literal itself, so the provider and the key set always agree.
     */
    public static String getKey() {
        String key = RegisterViewModelKeys.viewModelKey();
        c.c(key);
        return key;
    }
}
