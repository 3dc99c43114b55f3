/*
 * Routes page-navigation requests from the web page's JavaScript bridge to native actions on the
 * hosting activity. handleJsRequest switches on the request's action and returns true for the four
 * known actions and false for any other, so the caller can tell whether this module took the
 * request.
 */
package com.ralrotia.bamboo.web.plugin

import android.content.Intent
import android.net.Uri
import com.ralrotia.bamboo.router.RouterHelper
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import webview.jsbridge.JsRequest

//定义路由跳转关闭的交互事件
class RouterJsApiModule(private val activity: CoreBaseActivity) : JsApiModule("Router") {
    /**
     * Delegates to handleJsRequest, so both entry points share one dispatch.
     */
    override fun handleRequest(jsapirequest: JsRequest?) = handleJsRequest(jsapirequest)

    override fun handleJsRequest(request: JsRequest?): Boolean {
        super.handleJsRequest(request)
        // A null request gives an empty map and a null action, which reaches the else branch and
        // returns false.
        val params = request?.params ?: emptyMap()
        return when (request?.action) {
            "navigateTo" -> {
                Logger.info("RouterJsApiModule", "js let native navigate to page")
                // A missing url becomes an empty string, which is still passed to RouterHelper.
                val url = params["url"] ?: ""
                RouterHelper.openUrl(url)

                true
            }
            "redirectTo" -> {
                Logger.info("RouterJsApiModule", "js let native redirect to page")
                // Only logs, yet still returns true, so the caller treats it as handled.
                true
            }
            "navigateBack" -> {
                // 关闭页面
                Logger.info("RouterJsApiModule", "js let native navigate back page")
                activity.finish()
                true
            }
            "jumpScheme" -> {
                Logger.info("RouterJsApiModule", "js let native redirect scheme")
                try {
                    val url = params["url"] ?: ""
                    val uri = Uri.parse(url);
                    // Only pages that take links from the web, as a browser's would, can be opened.
                    val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
                    activity.startActivity(intent);
                } catch (e: Exception) {
                    Logger.error(
                        "RouterJsApiModule",
                        "jump scheme err " + e.localizedMessage
                    )
                }
                true
            }
            else -> false
        }
    }

}
