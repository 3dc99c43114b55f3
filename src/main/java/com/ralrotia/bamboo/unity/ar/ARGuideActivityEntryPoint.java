/*
 * Installed in the activity component, it exposes the one method Hilt_ARGuideActivity calls from
 * onCreate to inject an ARGuideActivity's members.
 */
package com.ralrotia.bamboo.unity.ar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ARGuideActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ARGuideActivityEntryPoint {
    void injectActivity(ARGuideActivity activity);
}
