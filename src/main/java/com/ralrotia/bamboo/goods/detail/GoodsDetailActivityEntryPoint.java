/*
 * An activity-scoped Hilt entry point that the activity component implements, so
 * Hilt_GoodsDetailActivity can inject the fields of a GoodsDetailActivity.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GoodsDetailActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface GoodsDetailActivityEntryPoint {
    void injectGoodsDetailActivity(GoodsDetailActivity activity);
}
