/*
 * Fragment-component entry point whose single method HiltUnityFragment casts its component to, so
 * a UnityShareBottomDialog can have its members injected.
 */
package com.ralrotia.bamboo.unity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UnityShareBottomDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UnityFragmentEntryPoint {
    void injectFragment(UnityShareBottomDialog fragment);
}
