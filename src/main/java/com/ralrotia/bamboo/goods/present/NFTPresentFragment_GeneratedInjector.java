/*
 * Entry point installed in the fragment component. Its one method fills the injected members of an
 * NFTPresentFragment instance.
 */
package com.ralrotia.bamboo.goods.present;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NFTPresentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NFTPresentFragment_GeneratedInjector {
  /**
   * Hilt_NFTPresentFragment casts its component to this on first attach, then injects.
   */
  void injectFragment(NFTPresentFragment arg0);
}
