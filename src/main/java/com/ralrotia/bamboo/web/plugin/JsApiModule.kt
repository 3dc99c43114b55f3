/*
 * Base for the bridge modules: it logs each request's action and parameters, then passes the
 * request to JsPlugin's handleJsRequest.
 */
package com.ralrotia.bamboo.web.plugin

import androidx.annotation.CallSuper
import com.ralrotia.commonutils.log.Logger
import webview.jsbridge.JsPlugin
import webview.jsbridge.JsRequest

abstract class JsApiModule(module: String) : JsPlugin(module) {

    @CallSuper
    override fun handleRequest(request: JsRequest?): Boolean? {
        Logger.info(
            "JsApiModule",
            "有js request来了, method is ${request?.action}, params is ${request?.paraMap}"
        )
        // Calling super skips the subclass overrides that route back here, so no loop forms.
        return super.handleJsRequest(request)
    }
}
