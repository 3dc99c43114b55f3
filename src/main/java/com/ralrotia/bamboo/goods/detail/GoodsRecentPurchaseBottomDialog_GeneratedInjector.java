/*
 * Hilt entry point on the fragment component. The generated component implements it, and
 * Hilt_GoodsRecentPurchaseBottomDialog casts that component to it in order to inject the dialog.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component. Hilt_GoodsRecentPurchaseBottomDialog calls this once to inject
 * GoodsRecentPurchaseBottomDialog.
 */
@OriginatingElement(
        topLevelClass = GoodsRecentPurchaseBottomDialog.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface GoodsRecentPurchaseBottomDialog_GeneratedInjector {
    // Reached only after the first onAttach has wrapped the host context.
    void injectIntoFragment(GoodsRecentPurchaseBottomDialog dialog);
}
