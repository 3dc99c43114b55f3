/*
 * Hilt entry point in the fragment component. Hilt_ChangePasswordVerifyFragment.inject casts its
 * component to this interface and calls injectChangePasswordVerifyFragment, at most once per
 * fragment instance, to fill the fragment's injected members.
 */
package com.ralrotia.bamboo.wallet.transaction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChangePasswordVerifyFragment.class)

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ChangePasswordVerifyFragment_GeneratedInjector {
    void injectChangePasswordVerifyFragment(ChangePasswordVerifyFragment injectedFragment);
}
