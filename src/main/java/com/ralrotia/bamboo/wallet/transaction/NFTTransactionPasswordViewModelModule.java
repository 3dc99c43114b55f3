/*
 * Puts the fully qualified NFTTransactionPasswordViewModel class name into Hilt's view-model key
 * set through the annotated getKey, in the activity-retained component.
 */
package com.ralrotia.bamboo.wallet.transaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class NFTTransactionPasswordViewModelModule {
    @HiltViewModelMap.KeySet
    public static String getKey() {
        return "com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordViewModel";
    }
}
