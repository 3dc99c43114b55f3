package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component. HiltCoreFragmentB calls this once to inject
 * GoodsNftInfoDialog.
 */
@OriginatingElement(
        topLevelClass = GoodsNftInfoDialog.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface NFragmentEntryPoint {
    void injectIntoFragment(GoodsNftInfoDialog dialog);
}
