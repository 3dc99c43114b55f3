/*
 * Fragment-component entry point whose one method lets HiltShareFragment inject the members of a
 * ShareGoodsFragment, the class it names as its origin.
 */
package com.ralrotia.bamboo.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ShareGoodsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShareFragmentEntryPoint {
    void injectFragment(ShareGoodsFragment fragment);
}
