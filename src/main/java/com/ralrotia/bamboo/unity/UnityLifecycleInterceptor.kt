package com.ralrotia.bamboo.unity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.ralrotia.commonutils.log.Logger
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Counts started activities across the app and broadcasts only when the count crosses between 0
 * and 1, so one app-wide resume/pause pair reaches Unity. The next activity starts before the one
 * it covers stops, so moving between the app's own pages keeps the count above 0.
 */
class UnityLifecycleInterceptor(private val application: Application) {

    private var activityCount = 0

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityStarted(activity: Activity) {
                activityCount++
                if (activityCount == 1) {
                    Logger.info(TAG, "unity resume")
                    // Subscribers must listen on the same qualified-name key, and the payload is
                    // the Lifecycle.Event ordinal, not the enum.
                    LiveEventBus.get<Any>(UnityLifecycleEvent::class.qualifiedName!!)
                            .broadcast(UnityLifecycleEvent(Lifecycle.Event.ON_RESUME.ordinal))
                }
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount == 0) {
                    Logger.info(TAG, "unity pause")
                    LiveEventBus.get<Any>(UnityLifecycleEvent::class.qualifiedName!!)
                            .broadcast(UnityLifecycleEvent(Lifecycle.Event.ON_PAUSE.ordinal))
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
    }

    companion object {
        private const val TAG = "UnityLifecycleInterceptor"
    }
}
