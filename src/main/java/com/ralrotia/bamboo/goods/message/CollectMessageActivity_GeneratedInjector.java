/*
 * Entry point installed in the activity component that injects a CollectMessageActivity;
 * Hilt_CollectMessageActivity casts its component to this type to call inject.
 */
package com.ralrotia.bamboo.goods.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CollectMessageActivity.class
)
public interface CollectMessageActivity_GeneratedInjector {
  void inject(CollectMessageActivity collectMessageActivity);
}
