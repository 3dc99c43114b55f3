/*
 * Reports the page's resLoadFinish event to an optional callback with a success flag; other
 * actions are refused with false.
 */
package com.ralrotia.bamboo.web.plugin

import com.ralrotia.commonutils.log.Logger
import webview.jsbridge.JsRequest

class LifecycleJsModule(private var callback: ((Boolean) -> Unit)?) :
    JsApiModule("Lifecycle") {

    override fun handleJsRequest(request: JsRequest?): Boolean {
        return handleRequest(request)
    }

    override fun handleRequest(request: JsRequest?): Boolean {
        super.handleRequest(request)

        when (request?.action) {
            "resLoadFinish" -> {
                // toBoolean gives true only for "true" in any letter case, and a missing or other
                // value gives false. A null callback still returns true.
                callback?.invoke(request.paraMap["isSuccess"]?.toBoolean() ?: false)
            }
            else -> {
                Logger.info("LifecycleJsModule", "request [${request?.action}] is not support")
                return false
            }
        }
        return true
    }

}
