/*
 * Installed in the fragment component, it exposes the one method HiltARFragment calls to inject an
 * ArCameraFragment's members after attaching.
 */
package com.ralrotia.bamboo.unity.ar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ArCameraFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ARFragmentEntryPoint {
    void injectFragment(ArCameraFragment fragment);
}
