/*
 * Hilt entry point on the fragment component. The generated component implements it, and
 * Hilt_GoodsImageDetailFragment casts that component to it in order to inject.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component. Hilt_GoodsImageDetailFragment calls this once to inject
 * GoodsImageDetailFragment.
 */
@OriginatingElement(
        topLevelClass = GoodsImageDetailFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface GoodsImageDetailFragment_GeneratedInjector {
    // Reached only after the first onAttach has wrapped the host context.
    void injectIntoFragment(GoodsImageDetailFragment fragment);
}
