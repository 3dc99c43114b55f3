/*
 * Passes the caller's map unchanged to ReportProxy under the fixed pay_result_error event name.
 */
package com.ralrotia.bamboo.error

import com.ralrotia.bamboo.report.ReportProxy

/**
 * Reports a payment that did not go through, with the pay result's code, message and order.
 */
class PayResultReporter {

    fun report(params: Map<String, String>) {
        ReportProxy.reportEvent("pay_result_error", params)
    }
}
