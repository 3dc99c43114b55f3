/*
 * An activity-scoped Hilt entry point that the activity component implements, so
 * Hilt_GoodsResDetailActivity can inject the fields of a GoodsResDetailActivity instance.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GoodsResDetailActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface GoodsResDetailActivityEntryPoint {
    void injectGoodsResDetailActivity(GoodsResDetailActivity activity);
}
