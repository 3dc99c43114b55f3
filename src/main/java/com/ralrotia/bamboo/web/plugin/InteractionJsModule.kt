/*
 * Serves the "Interaction" bridge. Only showToast does work, showing the request's title as a
 * toast, while showActionSheet, showDialog and showLoading are logged and still answered true.
 * Other actions return false, and no reply is sent to the page for any of them.
 */
package com.ralrotia.bamboo.web.plugin

import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import webview.jsbridge.JsRequest

class InteractionJsModule(activity: CoreBaseActivity) : JsApiModule("Interaction") {

    override fun handleJsRequest(request: JsRequest?): Boolean {
        return handleRequest(request)
    }

    override fun handleRequest(request: JsRequest?): Boolean {
        super.handleRequest(request)
        // A null request gets an empty map, though it then falls to the else branch.
        val param = request?.paraMap ?: emptyMap<String, String>()
        when (request?.action) {
            "showActionSheet" -> {
                Logger.info("InteractionJsApiModule", "js want native to show action sheet")
            }
            "showDialog" -> {
                Logger.info("InteractionJsApiModule", "js want native to show dialog")
            }
            "showLoading" -> {
                Logger.info("InteractionJsApiModule", "js want native to show loading")
            }
            "showToast" -> {
                Logger.info("InteractionJsApiModule", "js want native to show toast")
                // A missing title shows a toast with empty text.
                ToastUtils.showToast(param["title"] ?: "")
            }
            else -> {
                Logger.info("InteractionJsApiModule", "request [${request?.action}] is not support")
                return false
            }
        }
        return true
    }

}
