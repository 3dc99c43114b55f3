package com.ralrotia.bamboo.base

import com.ralrotia.bamboo.report.PageReporter
import com.ralrotia.core_lib.CoreBaseFragment

/**
 * Fragment base of the app's pages: coroutine support, and a page enter report each time the page
 * resumes and an exit report each time it pauses, while isReportEnabled().
 */
open class ReportablePage : CoreBaseFragment(), PageReporter {

    open fun isReportEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (isReportEnabled()) {
            PageReporter.PageReporterHelper.reportPageEnter(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isReportEnabled()) {
            PageReporter.PageReporterHelper.reportPageExit(this)
        }
    }
}
