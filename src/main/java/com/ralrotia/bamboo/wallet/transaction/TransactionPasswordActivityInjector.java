/*
 * Hilt entry point in the activity component. Hilt_TransactionPasswordActivity.inject casts its
 * component to this interface, then calls injectActivity before the base class's onCreate.
 */
package com.ralrotia.bamboo.wallet.transaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TransactionPasswordActivity.class)

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface TransactionPasswordActivityInjector {
    void injectActivity(TransactionPasswordActivity injectedActivity);
}
