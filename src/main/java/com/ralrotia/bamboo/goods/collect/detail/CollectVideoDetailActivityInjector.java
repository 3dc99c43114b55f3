/*
 * Hilt entry point in the activity component; Hilt_CollectVideoDetailActivity casts its component
 * to this type and calls inject once, before super.onCreate, to fill the activity's fields.
 */
package com.ralrotia.bamboo.goods.collect.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CollectVideoDetailActivity.class
)
@GeneratedEntryPoint
public interface CollectVideoDetailActivityInjector {
  void inject(CollectVideoDetailActivity collectVideoDetailActivity);
}
