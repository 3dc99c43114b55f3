/*
 * Gives each created activity a light status bar with its content laid out beneath the bar, then
 * makes the bar transparent through StatusBarUtils.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window
import com.ralrotia.commonutils.StatusBarUtils

class ImmersiveInterceptor : ActivityInterceptor {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val window: Window = activity.window
        // Plain assignment replaces any system UI flags already set on the decor view.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        StatusBarUtils.setTransparent(activity)
    }
}
