/*
 * Entry point installed in the fragment component that injects a CollectMessageFragment;
 * Hilt_CollectMessageFragment casts its component to this type to call inject.
 */
package com.ralrotia.bamboo.goods.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CollectMessageFragment.class
)
public interface CollectMessageFragment_GeneratedInjector {
  void inject(CollectMessageFragment collectMessageFragment);
}
