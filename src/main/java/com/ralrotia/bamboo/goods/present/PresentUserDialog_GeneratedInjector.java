package com.ralrotia.bamboo.goods.present;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PresentUserDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PresentUserDialog_GeneratedInjector {
  /**
   * Hilt_PresentUserDialog casts its component to this on first attach, then injects.
   */
  void injectFragment(PresentUserDialog arg0);
}
