/*
 * Sets the status bar color of one activity's window from a color resource, but only while tinting
 * is enabled. Calls made while it is disabled are dropped, not stored for later.
 */
package com.ralrotia.mediaPicker.ui.widget;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * 状态栏着色
 */
public class StatusBarTinter {

    private final Activity activity;
    private boolean tintEnabled;

    public StatusBarTinter(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean tintEnabled) {
        this.tintEnabled = tintEnabled;
    }

    /**
     * A color resource; 0 leaves the status bar transparent.
     */
    public void setTintResource(int colorRes) {
        if (tintEnabled) {
            // ContextCompat resolves the resource through the activity itself.
            activity.getWindow().setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes));
        }
    }
}
