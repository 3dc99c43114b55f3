/*
 * The event is sent from the init block, so constructing an instance sends it. The length travels
 * as its decimal string.
 */
package com.ralrotia.bamboo.error

import com.ralrotia.bamboo.report.ReportProxy

/**
 * Reports a page parameter too long to hand on (its name and length, and the page) as the event
 * "param_oversize".
 */
class OversizeReport(val param: String, val length: Int, val pageUrl: String) {
    init {
        ReportProxy.reportEvent(
            "param_oversize",
            mapOf("param" to param, "length" to length.toString(), "url" to pageUrl)
        )
    }
}
