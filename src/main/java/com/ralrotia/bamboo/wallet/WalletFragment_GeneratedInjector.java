package com.ralrotia.bamboo.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Called from Hilt_WalletFragment.inject(). It accepts WalletFragment, so the fragment passed in must
 * be of that type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WalletFragment.class
)
public interface WalletFragment_GeneratedInjector {
  void injectUserFragment(WalletFragment arg0);
}
