/*
 * Adds the fully qualified GoodsDetailViewModel class name to Hilt's ViewModel key set, installed
 * in the activity-retained component so the ViewModel can be resolved.
 */
package com.ralrotia.bamboo.goods.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class GoodsDetailViewModelKeyModule {
    public GoodsDetailViewModelKeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
        return "com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel";
    }
}
