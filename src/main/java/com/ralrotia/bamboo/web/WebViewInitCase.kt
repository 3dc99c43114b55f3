/*
 * Prepares a WebView for its host activity, registers named JS bridge plugins on a plugin engine,
 * and ties the view to the activity lifecycle. The constructor does all setup in order: view
 * settings (including an extended user agent), then plugin registration, then the lifecycle
 * observer. After that, lifecycle events drive resume, pause and destroy, and the host calls
 * shouldOverrideUrl for each navigation. The optional callback goes only to the Lifecycle plugin.
 */
package com.ralrotia.bamboo.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralrotia.bamboo.upgrade.AppVersionHelper
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.web.plugin.ARModule
import com.ralrotia.bamboo.web.plugin.CommonJsModule
import com.ralrotia.bamboo.web.plugin.GoodsJsModule
import com.ralrotia.bamboo.web.plugin.InteractionJsModule
import com.ralrotia.bamboo.web.plugin.LifecycleJsModule
import com.ralrotia.bamboo.web.plugin.LoggerJsModule
import com.ralrotia.bamboo.web.plugin.LoginJsApiModule
import com.ralrotia.bamboo.web.plugin.PayJsModule
import com.ralrotia.bamboo.web.plugin.PermissionModule
import com.ralrotia.bamboo.web.plugin.ReporterJsApiModule
import com.ralrotia.bamboo.web.plugin.RouterJsApiModule
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import com.tencent.smtt.sdk.WebView
import webview.jsbridge.WebViewPluginEngine

/**
 * WebView初始化UseCase
 */
class WebViewInitCase (
    private val activity: CoreBaseActivity,
    private val webView: WebView,
    private val permissionHelper: PermissionHelper = PermissionHelper(activity),
    private var callback: ((Boolean) -> Unit)? = null
) {

    private var pluginEngine = WebViewPluginEngine(webView)

    /**
     * Declared before init so it already exists when init adds it; property initializers and init
     * blocks run in textual order.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumeWebView()
            Lifecycle.Event.ON_PAUSE -> pauseWebView()
            Lifecycle.Event.ON_DESTROY -> destroyWebView()
            else -> {}
        }
    }

    init {
        webView.setVerticalScrollBarEnabled(false)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.loadsImagesAutomatically = true
        // buildUserAgent reads the view's current agent string, so its token is appended to
        // whatever the view holds at this point.
        webView.settings.userAgentString = buildUserAgent()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true   //js调用Storage
        webView.settings.textZoom = 100
        registerPlugins()
        // Added after all plugins are registered: addObserver replays events up to the current
        // state, so a resumed activity sends ON_RESUME at once, and every plugin must already be
        // there.
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    private fun destroyWebView() {
        webView.destroy()
        // The view is destroyed before the observer is removed, so no later event reaches it.
        activity.lifecycle.removeObserver(lifecycleObserver)
    }

    private fun buildUserAgent(): String {
        val userAgent = webView.settings.userAgentString
        val builder = StringBuilder(userAgent)
        // For build version 120, the agent gains a space, the fixed token, a slash and 120.
        builder.append(" Huanhe/" + AppVersionHelper.instance.getBuildVersion())
        Logger.info("WebViewInitCase", "UserAgent $builder")
        return builder.toString()
    }

    private fun pauseWebView() {
        webView.onPause()
    }

    /**
     * Any about: URL returns true. Every other URL returns the engine's answer, and a null answer
     * becomes false.
     */
    fun shouldOverrideUrl(view: WebView, url: String) =
        if (url.startsWith("about:")) {
            true
        } else {
            pluginEngine.shouldHandleUrl(url) ?: false
        }

    /**
     * Runs once, from init. The Permission and AR plugins share one permissionHelper.
     */
    private fun registerPlugins() {
        pluginEngine.run {
            registerPlugin("Common", CommonJsModule(activity))
            registerPlugin("Interaction", InteractionJsModule(activity))
            registerPlugin("Logger", LoggerJsModule())
            registerPlugin("Reporter", ReporterJsApiModule())
            registerPlugin("Router", RouterJsApiModule(activity))
            registerPlugin("Login", LoginJsApiModule(activity))
            registerPlugin("Pay", PayJsModule(activity))
            registerPlugin("Permission", PermissionModule(activity, permissionHelper))
            registerPlugin("Lifecycle", LifecycleJsModule(callback))
            registerPlugin("Goods", GoodsJsModule(activity.supportFragmentManager))
            registerPlugin("AR", ARModule(activity, webView, permissionHelper))
            // 需要在此处注册Plugin
        }
    }

    private fun resumeWebView() {
        webView.onResume()
        // After the view resumes, each registered plugin is told the page is visible again.
        pluginEngine.plugins.forEach {
            it.onPageShown(webView)
        }
    }
}
