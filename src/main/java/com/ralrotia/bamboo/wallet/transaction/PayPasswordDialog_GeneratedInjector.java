/*
 * Hilt entry point in the fragment component. Hilt_PayPasswordDialog.inject casts its component to
 * this interface and calls injectPayPasswordDialog to set the dialog's injected members.
 */
package com.ralrotia.bamboo.wallet.transaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PayPasswordDialog.class)

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PayPasswordDialog_GeneratedInjector {
    void injectPayPasswordDialog(PayPasswordDialog injectedFragment);
}
