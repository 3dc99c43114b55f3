/*
 * Entry point installed in the fragment component that injects a GoodsMainFragment;
 * Hilt_GoodsMainFragment casts its component to this type to call inject.
 */
package com.ralrotia.bamboo.goods.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GoodsMainFragment.class
)
public interface GoodsMainFragment_GeneratedInjector {
  void inject(GoodsMainFragment goodsMainFragment);
}
