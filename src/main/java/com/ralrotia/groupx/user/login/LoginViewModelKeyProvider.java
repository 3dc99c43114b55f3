/*
 * Offers the login view-model key through Dagger's Factory interface. Both get and getKey read
 * LoginViewModelKeys and throw if it returns null.
 */
package com.ralrotia.groupx.user.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModelKeyProvider implements Factory<String> {
    public static String getKey() {
        String key = LoginViewModelKeys.viewModelKey();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return getKey();
    }
}
