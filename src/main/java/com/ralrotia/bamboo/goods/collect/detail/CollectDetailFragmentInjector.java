/*
 * Hilt entry point in the fragment component; Hilt_CollectDetailFragment casts its component to
 * this type and calls inject once, when the fragment first attaches, to fill its fields.
 */
package com.ralrotia.bamboo.goods.collect.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CollectDetailFragment.class
)
@GeneratedEntryPoint
public interface CollectDetailFragmentInjector {
  void inject(CollectDetailFragment collectDetailFragment);
}
