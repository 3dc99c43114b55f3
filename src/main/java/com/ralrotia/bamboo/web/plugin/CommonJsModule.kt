/*
 * Answers the web page's "Common" bridge calls: client, user, version and device info, whether a
 * scheme can be opened, app installs, and image or link sharing. handleRequest first screens the
 * action, logging known ones and returning false for anything else, then records the page URL and
 * runs the matching work, replying through sendSuccess. Share replies come later through callbacks
 * bound to the same request. handleJsRequest is the bridge entry and only forwards to
 * handleRequest.
 */
package com.ralrotia.bamboo.web.plugin

import com.ralrotia.bamboo.install.InstallAppConfig
import com.ralrotia.bamboo.install.InstallAppViewModel
import com.ralrotia.bamboo.scheme.SchemeHandler
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.web.info.ClientInfo
import com.ralrotia.bamboo.web.info.UserInfoJson
import com.ralrotia.bamboo.web.share.ImageShareModule
import com.ralrotia.bamboo.web.share.LinkShareModule
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import org.json.JSONObject
import webview.jsbridge.JsRequest

class CommonJsModule(private val activity: CoreBaseActivity) : JsApiModule("Common") {

    override fun handleRequest(request: JsRequest?): Boolean {
        super.handleRequest(request)
        // Unknown or null actions leave here with false, so request is known to be non-null below
        // and the second when needs no else branch.
        when (request?.action) {
            "getDua" -> {
                Logger.info("CommonJsApiModule", "js get dua")
            }
            "getUserInfo" -> {
                Logger.info("CommonJsApiModule", "js get user info ")
            }
            "canOpenScheme" -> {
                Logger.info("CommonJsApiModule", "js is requesting canOpenScheme")
            }
            "getVersion" -> {
                Logger.info("CommonJsApiModule", "js is requesting version")
            }
            "getDeviceInfo" -> {
                Logger.info("CommonJsApiModule", "js is requesting device info")
            }
            "installApp" -> {
                Logger.info("CommonJsApiModule", "js is requesting installApp")
            }
            "shareImage" -> {
                Logger.info("CommonJsApiModule", "这个是我shareImage的任务，已安排处理")
            }
            "share" -> {
                Logger.info("CommonJsApiModule", "我 share module 来搞定")
            }
            else -> {
                Logger.info("CommonJsApiModule", "request [${request?.action}] is not support")
                return false
            }
        }

        // Read before every accepted action, not just sharing; a missing WebView or URL leaves an
        // empty string.
        shareUrl = request.webView?.get()?.url ?: ""
        when (request.action) {
            "getDua" -> {
                sendSuccess(request, ClientInfo().getBaseInfo())
            }
            "getUserInfo" -> {
                val userInfo =  UserInfoJson().getUserInfo(request.paraMap)
                sendSuccess(request, userInfo)

            }
            "canOpenScheme" -> {
                val jsonObject = JSONObject()
                // A missing scheme is checked as an empty string rather than refused.
                val scheme = request.paraMap["scheme"] ?: ""
                jsonObject.put("result", SchemeHandler.canResolveScheme(activity, scheme))
                sendSuccess(request, jsonObject)
            }
            "getVersion" -> {
                sendSuccess(request, ClientInfo().getVersionInfo())
            }
            "getDeviceInfo" -> {
                sendSuccess(request, ClientInfo().getStatusBarInfo())
            }
            "installApp" -> {
                // A missing package name, URL or MD5 becomes an empty string; no reply is sent
                // from here, and the call still returns true.
                installAppViewModel
                    .installApp(
                        InstallAppConfig(
                            packageName = request.paraMap["appPackageName"] ?: "",
                            downloadUrl = request.paraMap["appUrl"] ?: "",
                            md5 = request.paraMap["appMD5"] ?: ""
                        )
                    )
            }
            "shareImage" -> {
                // The module gets the URL captured above, and its callback answers the original
                // request whenever it reports a result.
                ImageShareModule(
                    activity.supportFragmentManager,
                    currentUrl = shareUrl,
                    callback = {
                        sendSuccess(request, it)
                    }
                ).shareImage(request.paraMap)

            }
            "share" -> {
                LinkShareModule(
                    fragmentManager = activity.supportFragmentManager,
                    currentUrl = shareUrl,
                    callback = {
                        sendSuccess(request, it)
                    }
                ).shareLink(params = request.paraMap)
            }
        }
        return true
    }

    /**
     * Resolved from the activity only on the first installApp request, not when the module is
     * built.
     */
    private val installAppViewModel by lazy {
        ViewModelUtils.getViewModel(activity, InstallAppViewModel::class.java)
    }

    override fun handleJsRequest(request: JsRequest?): Boolean {
        return handleRequest(request)
    }

    /**
     * Holds the URL of the page that sent the latest accepted request.
     */
    private var shareUrl = ""
}
