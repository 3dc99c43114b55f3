/*
 * Watches the whole process lifecycle. It reports a foreground event when the app's first activity
 * starts and a background event when its last one stops, tagging each with ReportProxy.pageName.
 */
package com.ralrotia.bamboo.report

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Reports the app going to the background and coming back, with the page shown at that moment.
 */
class AppReportModule(application: Application) {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Fires once per return to the foreground, not once per activity start.
                ReportProxy.reportEvent("app_foreground", mapOf("page" to ReportProxy.pageName))
            }

            override fun onStop(owner: LifecycleOwner) {
                ReportProxy.reportEvent("app_background", mapOf("page" to ReportProxy.pageName))
            }
        })
    }
}
