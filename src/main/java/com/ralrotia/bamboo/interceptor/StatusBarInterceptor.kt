/*
 * Keeps AppContextHolder's top activity pointing at the activity most recently created or resumed;
 * no other callback changes it.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.os.Bundle
import com.ralrotia.commonutils.AppContextHolder

/**
 * 在 Activity 创建和恢复时记录当前栈顶 Activity
 */
class StatusBarInterceptor : ActivityInterceptor {
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Resume also covers an existing activity coming back to the front after the one above it
        // finishes, which onActivityCreated never sees.
        AppContextHolder.setTopActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Set at creation already, before the activity has been resumed.
        AppContextHolder.setTopActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        super.onActivitySaveInstanceState(activity, outState)
    }
}
