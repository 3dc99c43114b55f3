/*
 * Adds the quick-login view model's fully qualified class name to Hilt's view-model key set for
 * the activity-retained component. The string must follow any rename of that class.
 */
package com.ralrotia.groupx.user.quick;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class QuickLoginViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
        return "com.ralrotia.groupx.user.quick.QuickLoginViewModel";
    }
}
