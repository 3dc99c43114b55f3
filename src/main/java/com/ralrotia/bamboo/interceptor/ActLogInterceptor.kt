/*
 * Logs every lifecycle event of each ComponentActivity under the ACT_LIFECYCLE tag; only
 * onActivityCreated does work, and the other overrides defer to the interface's empty defaults.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleEventObserver
import com.ralrotia.commonutils.log.Logger

class ActLogInterceptor : ActivityInterceptor {
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A plain Activity has no Lifecycle to observe, so it is skipped.
        if (activity !is ComponentActivity) return
        // One observer is added per activity and is not removed here; each log line is the
        // activity's toString followed by the event name, such as ON_RESUME.
        activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            Logger.log("ACT_LIFECYCLE", "${activity} is $event")
        })
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        super.onActivitySaveInstanceState(activity, outState)
    }
}
