/*
 * Accepts the "Logger" bridge action log and writes only a fixed line here, since the base class
 * already logs the parameters. Other actions return false.
 */
package com.ralrotia.bamboo.web.plugin

import com.ralrotia.commonutils.log.Logger
import webview.jsbridge.JsRequest

class LoggerJsModule  : JsApiModule("Logger") {

    override fun handleJsRequest(request: JsRequest?): Boolean {
        return handleRequest(request)
    }

    override fun handleRequest(request: JsRequest?): Boolean {
        super.handleRequest(request)

        when (request?.action) {
            "log" -> {
                Logger.info("LoggerJsApiModule", "native should print log")
            }
            else -> {
                Logger.info("LoggerJsApiModule", "request [${request?.action}] is not support")
                return false
            }
        }
        return true
    }

}
