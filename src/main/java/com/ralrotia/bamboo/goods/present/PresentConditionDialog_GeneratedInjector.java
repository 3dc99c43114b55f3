/*
 * Entry point installed in the fragment component. Its one method fills the injected members of a
 * PresentConditionDialog instance.
 */
package com.ralrotia.bamboo.goods.present;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PresentConditionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PresentConditionDialog_GeneratedInjector {
  /**
   * Hilt_PresentConditionDialog casts its component to this on first attach, then injects.
   */
  void injectFragment(PresentConditionDialog arg0);
}
