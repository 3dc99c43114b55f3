/*
 * Hilt entry point installed in the activity component. The component is cast to this type so
 * injectActivity can fill an NFTPresentActivity's fields.
 */
package com.ralrotia.bamboo.goods.present;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NFTPresentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NFTPresentActivityEntryPoint {
  void injectActivity(NFTPresentActivity arg0);
}
