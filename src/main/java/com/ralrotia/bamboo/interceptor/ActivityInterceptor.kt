/*
 * Contract for code that reacts to Activity lifecycle callbacks forwarded by
 * InterceptorDispatcher.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.os.Bundle

interface ActivityInterceptor {
    /**
     * Only required method; the rest default to no-ops so implementers override just what they
     * need.
     */
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    fun onActivityStarted(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
}
