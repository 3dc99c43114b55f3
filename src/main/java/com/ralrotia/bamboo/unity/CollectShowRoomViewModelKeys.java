package com.ralrotia.bamboo.unity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class CollectShowRoomViewModelKeys {
    // Key under which CollectShowRoomViewModel is registered in the Hilt view model map.
    @HiltViewModelMap.KeySet
    public static String collectShowRoomKey() {
        // Must match CollectShowRoomViewModel's fully qualified class name, because the view model
        // map is looked up by class name.
        return "com.ralrotia.bamboo.unity.CollectShowRoomViewModel";
    }
}
