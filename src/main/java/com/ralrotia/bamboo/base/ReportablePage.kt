/*
 * Ties page reports to the fragment lifecycle. onResume and onPause let the platform run first,
 * then send the report, and then call the subclass hook. isReportEnabled is checked at every
 * event, so a page can switch automatic reports on or off while it is alive.
 */
package com.ralrotia.bamboo.base

import com.ralrotia.bamboo.report.PageReporter
import com.ralrotia.core_lib.CoreBaseFragment

/**
 * Fragment base of the app's pages: coroutine support, and a page enter report each time the page
 * resumes and an exit report each time it pauses, while isReportEnabled(). Pages that report
 * themselves call enterPage() and exitPage(); onEnterPage and onExitPage follow each report.
 */
open class ReportablePage : CoreBaseFragment(), PageReporter {

    open fun isReportEnabled(): Boolean = true

    open fun onEnterPage() {
    }

    open fun onExitPage() {
    }

    fun enterPage() {
        PageReporter.PageReporterHelper.reportPageEnter(this)
        onEnterPage()
    }

    fun exitPage() {
        PageReporter.PageReporterHelper.reportPageExit(this)
        onExitPage()
    }

    /**
     * Returning from another screen resumes the page and sends a fresh enter report, so each
     * stretch on screen gets one enter and exit pair.
     */
    override fun onResume() {
        super.onResume()
        if (isReportEnabled()) {
            enterPage()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isReportEnabled()) {
            exitPage()
        }
    }
}
