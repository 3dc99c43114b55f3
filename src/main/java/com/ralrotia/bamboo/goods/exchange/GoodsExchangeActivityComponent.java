/*
 * Entry point in the activity component; Hilt_GoodsExchangeActivity casts its component to it and
 * calls inject once, before super.onCreate.
 */
package com.ralrotia.bamboo.goods.exchange;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoodsExchangeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GoodsExchangeActivityComponent {
  void inject(GoodsExchangeActivity goodsExchangeActivity);
}
