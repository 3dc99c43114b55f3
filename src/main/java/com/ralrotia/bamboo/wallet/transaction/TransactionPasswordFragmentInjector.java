/*
 * Hilt entry point in the fragment component. Hilt_TransactionPasswordFragment.inject casts its
 * component to this interface and calls injectTransactionPasswordFragment once, on first attach.
 */
package com.ralrotia.bamboo.wallet.transaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TransactionPasswordFragment.class)

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TransactionPasswordFragmentInjector {
    void injectTransactionPasswordFragment(TransactionPasswordFragment injectedFragment);
}
