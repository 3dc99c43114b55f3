/*
 * Hilt entry point in the fragment component; Hilt_CollectVideoFragment casts its component to
 * this type and passes itself as a CollectVideoDetailFragment, once, when it first attaches.
 */
package com.ralrotia.bamboo.goods.collect.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CollectVideoDetailFragment.class
)
@GeneratedEntryPoint
public interface CollectVideoFragmentInjector {
  void inject(CollectVideoDetailFragment collectVideoFragment);
}
