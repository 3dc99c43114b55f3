/*
 * Answers bridge requests for the "Reporter" module: "report" is logged and reported as handled,
 * while any other action, or a null request, returns false.
 */
package com.ralrotia.bamboo.web.plugin

import com.ralrotia.commonutils.log.Logger
import webview.jsbridge.JsRequest

class ReporterJsApiModule : JsApiModule("Reporter") {
    override fun handleRequest(jsapirequest: JsRequest?) = handleJsRequest(jsapirequest)

    override fun handleJsRequest(request: JsRequest?): Boolean {
        // The base result is ignored.
        super.handleJsRequest(request)

        return when (request?.action) {
            "report" -> {
                Logger.info("ReportJsApiModule", "js let native report data")
                true
            }
            else -> false
        }
    }

}
