/*
 * Registers one Application lifecycle callback when constructed and forwards each Activity
 * lifecycle event to a fixed list of interceptors. Constructing it also constructs every
 * interceptor, so their init blocks, such as the bus subscriptions in AccountAbnormalInterceptor
 * and NoticeInterceptor, start at that moment.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralrotia.bamboo.util.ext.UILoadingFixProxy

internal class InterceptorDispatcher(application: Application) {
    /**
     * Array order is call order for every event: for a new activity, StatusBarInterceptor records
     * it before AccountAbnormalInterceptor attaches observers, and NoticeInterceptor runs last. An
     * exception thrown by one interceptor skips the rest for that event, because the loops have no
     * try block.
     */
    private val interceptors = arrayOf(
        UILoadingFixProxy,
        StatusBarInterceptor(),
        AccountAbnormalInterceptor(),
        SessionInterceptor(),
        ImmersiveInterceptor(),
        ActLogInterceptor(),
        NoticeInterceptor()
    )

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                // The callback parameters are declared nullable, so every callback stops on a null
                // activity before any interceptor sees it.
                activity ?: return
                for (i in interceptors) {
                    i.onActivityCreated(activity, savedInstanceState)
                }
            }

            override fun onActivityDestroyed(activity: Activity?) {
                activity ?: return
                for (i in interceptors) {
                    i.onActivityDestroyed(activity)
                }
            }

            override fun onActivityPaused(activity: Activity?) {
                activity ?: return
                for (i in interceptors) {
                    i.onActivityPaused(activity)
                }
            }

            override fun onActivityResumed(activity: Activity?) {
                activity ?: return
                for (i in interceptors) {
                    i.onActivityResumed(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
                activity ?: return
                for (i in interceptors) {
                    i.onActivitySaveInstanceState(activity, outState)
                }
            }

            override fun onActivityStarted(activity: Activity?) {
                activity ?: return
                for (i in interceptors) {
                    i.onActivityStarted(activity)
                }
            }

            override fun onActivityStopped(activity: Activity?) {
                activity ?: return
                for (i in interceptors) {
                    i.onActivityStopped(activity)
                }
            }
        })
    }
}
