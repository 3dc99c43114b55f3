package com.ralrotia.bamboo.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Called from Hilt_IdentityVerifiedFragment.inject(). It accepts IdentityVerifiedFragment, so the fragment
 * passed in must be of that type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IdentityVerifiedFragment.class
)
public interface IdentityVerifiedFragment_GeneratedInjector {
  void injectWalletFragment(IdentityVerifiedFragment arg0);
}
