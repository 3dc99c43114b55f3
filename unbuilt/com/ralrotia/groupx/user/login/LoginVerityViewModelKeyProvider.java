package com.ralrotia.groupx.user.login;

public final class LoginVerityViewModelKeyProvider implements i.a.a {
    /**
     * Returns the viewModelKey literal itself, so the provider and the key set always agree.
     */
    public static String getKey() {
        String key = LoginVerityViewModelKeys.viewModelKey();
        g.a.c.c(key);
        return key;
    }
}
