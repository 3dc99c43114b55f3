package com.ralrotia.bamboo.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class ShareViewModelKeys {
    // Key under which ShareViewModel is registered in the Hilt view model map.
    @HiltViewModelMap.KeySet
    public static String shareViewModelKey() {
        // Must match ShareViewModel's fully qualified class name, because the view model map is
        // looked up by class name.
        return "com.ralrotia.bamboo.share.ShareViewModel";
    }
}
