/*
 * Offers the register view-model key through Dagger's Factory interface. Both get and getKey read
 * RegisterViewModelKeys and throw if it returns null.
 */
package com.ralrotia.groupx.user.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewModelKeyProvider implements Factory<String> {
    public static String getKey() {
        String key = RegisterViewModelKeys.viewModelKey();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return getKey();
    }
}
