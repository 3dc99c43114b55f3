/*
 * A fragment-scoped Hilt entry point: the fragment component implements it so that
 * injectDealFragment can fill the fields of a GoodsDetailFragment.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GoodsDetailFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DealFragmentEntryPoint {
    void injectDealFragment(GoodsDetailFragment fragment);
}
