/*
 * Supplies the HomeIdentityVerifyViewModel key string as a Dagger Factory. Both get and the static
 * getViewModelKey read it from HomeIdentityVerifyViewModelModule and check it for null first.
 */
package com.ralrotia.bamboo.wallet.hometip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeIdentityVerifyViewModelKeyProvider implements Factory<String> {
    public static String getViewModelKey() {
        String name = HomeIdentityVerifyViewModelModule.getKey();
        // Rejects a null key here, when it is provided, so a null never reaches the view-model key
        // set.
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
