/*
 * Installed in the fragment component, so that component implements this interface.
 * HiltSelfFragment.inject casts generatedComponent() to it and passes the fragment to
 * injectSelfFragment.
 */
package com.ralrotia.bamboo.user.self;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelfFragment.class
)
public interface SelfFragmentEntryPoint {
  void injectSelfFragment(SelfFragment arg0);
}
