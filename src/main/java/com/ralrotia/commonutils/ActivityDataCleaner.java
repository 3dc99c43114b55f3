/*
 * Watches the owner's lifecycle. On ON_DESTROY it unregisters itself and removes the entry keyed
 * by its activity field from ActivityDataMap, so that map drops the destroyed activity.
 */
package com.ralrotia.commonutils;

import android.app.Activity;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

final class ActivityDataCleaner implements GenericLifecycleObserver {
    Activity activity;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (Lifecycle.Event.ON_DESTROY == event) {
            source.getLifecycle().removeObserver(this);
            ActivityDataMap.activityData.remove(activity);
        }
    }
}
