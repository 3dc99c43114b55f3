/*
 * Declares the Hilt entry point that lets the fragment component inject fields into
 * EditInfoFragment, installed in FragmentComponent.
 */
package com.ralrotia.bamboo.user.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for com.ralrotia.bamboo.user.edit.EditInfoFragment
@OriginatingElement(
    topLevelClass = EditInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditInfoFragmentInjector {
  /**
   * EditInfoFragmentBase.inject calls this once, when the fragment first attaches.
   */
  void injectEditInfoFragment(EditInfoFragment editInfoFragment);
}
