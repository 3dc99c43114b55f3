/*
 * Supplies the NFTTransactionPasswordViewModel key as a Dagger Factory. get delegates to the
 * static getViewModelKey, which reads the key from NFTTransactionPasswordViewModelModule and
 * rejects null.
 */
package com.ralrotia.bamboo.wallet.transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NFTTransactionPasswordViewModelKeyProvider implements Factory<String> {
    public static String getViewModelKey() {
        String name = NFTTransactionPasswordViewModelModule.getKey();
        // Fails at provision time if the module's getKey ever returns null.
        Preconditions.checkNotNullFromProvides(name);
        return name;
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
