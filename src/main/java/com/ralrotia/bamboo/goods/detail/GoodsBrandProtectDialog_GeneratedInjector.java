/*
 * Hilt entry point on the fragment component. The generated component implements it, and
 * Hilt_GoodsBrandProtectDialog casts that component to it in order to inject.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component. Hilt_GoodsBrandProtectDialog calls this once to inject
 * GoodsBrandProtectDialog.
 */
@OriginatingElement(
        topLevelClass = GoodsBrandProtectDialog.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface GoodsBrandProtectDialog_GeneratedInjector {
    // Reached only after the first onAttach has wrapped the host context.
    void injectIntoFragment(GoodsBrandProtectDialog dialog);
}
