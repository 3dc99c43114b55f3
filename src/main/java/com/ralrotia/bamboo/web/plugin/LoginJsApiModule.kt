/*
 * Bridges web page requests with the actions "login" and "unregister" to native screens. A login
 * request is either answered at once with user info read from its parameters, or parked in
 * pendingData while the quick login route opens. The LoginSuccessEvent observer answers the parked
 * request with success, and the ON_RESUME observer answers any request still parked with
 * sendCallback(false). Both observers clear pendingData, so a parked request gets at most one
 * reply. An unregister request shows a confirmation dialog whose confirm button runs the security
 * check and then shows a toast.
 */
package com.ralrotia.bamboo.web.plugin

import android.os.SystemClock
import android.text.SpannableStringBuilder
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.setting.SecurityViewModel
import com.ralrotia.bamboo.util.showToast
import com.ralrotia.bamboo.util.ext.addClickableSpan
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.web.info.UserInfoJson
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.core_lib.coroutine.ext.launchAndCatch
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.manager.isFirstLogin
import com.ralrotia.route.DMRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bamboo.R
import webview.jsbridge.JsRequest

class LoginJsApiModule(val activity: CoreBaseActivity) : JsApiModule("Login") {
    /**
     * Only one request is kept, so a second parked login request replaces the first and that first
     * one never gets a reply.
     */
    private var pendingData: JsRequest? = null
    /**
     * Elapsed-realtime milliseconds of the last accepted protocol tap.
     */
    private var lastActionTime = 0L
    private val securityViewModel by activity.viewModels<SecurityViewModel>()

    init {
        // The user info comes from the parked request's own parameters, and the slot is cleared
        // even when nothing was parked.
        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!).observe(activity) {
            pendingData?.let {
                val userInfo = UserInfoJson().getUserInfo(it.paraMap)
                sendSuccess(it, userInfo)
            }
            pendingData = null
        }
        // If a success event already cleared the slot, this finds nothing to send. Otherwise the
        // request is answered with false and dropped.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                pendingData?.let { sendCallback(false, it, null) }
                pendingData = null
            }
        })
    }

    override fun handleRequest(data: JsRequest?): Boolean? {
        return handleJsRequest(data)
    }
    override fun handleJsRequest(data: JsRequest?): Boolean {
        // The base handler runs first, before any action is matched.
        super.handleJsRequest(data)
        when (data?.action) {
            "login" -> {
                // On this branch the reply is sent right away and nothing is parked.
                if (isFirstLogin()) {
                    val userInfo = UserInfoJson().getUserInfo(data.paraMap)
                    sendSuccess(data, userInfo)
                } else {
                    // The request is parked before the jump so the observers can find it when the
                    // user comes back.
                    pendingData = data
                    DMRouter.getInstance()
                        .build("quicklogin")
                        .withValue("need_return_home", false)
                        .jump()
                }
                // Both login branches report the request as handled.
                return true
            }
            "unregister" -> {
                val tips = getString(R.string.user_security_delete_user_content)
                val protocol = getString(R.string.user_security_delete_user_protocol)
                val spannableStringBuilder = SpannableStringBuilder(tips)

                spannableStringBuilder.addClickableSpan(
                    protocol,
                        getColor(R.color.text_describe)
                ) {
                    // Ignore taps within one second of the previous one
                    val time = SystemClock.elapsedRealtime()
                    // For example, taps at 5000 and 5600 ms give a gap of 600, which is not over
                    // 1000, so the second tap opens nothing and lastActionTime stays 5000.
                    if (time - lastActionTime > 1000L) {
                        lastActionTime = time
                        DMRouter.getInstance()
                            .build("webview")
                            .withValue(
                                "url",
                                "${EnvironmentManager.serverUrl}/active_cny/zz/userAgreement/CancellationAgreement.html"
                            )
                            .jump()
                    }
                }

                val dialog = CenterCommonDialog.builder.build(
                    getString(R.string.user_security_delete_user_title),
                    spannableStringBuilder,
                    getString(R.string.apply_delete_user),
                    getString(R.string.cancel), {
                        // The toast appears only if checkSecurity returns without throwing.
                        activity.launchAndCatch(activity.uiContext) {
                            securityViewModel.checkSecurity()
                            showToast(getString(R.string.logout_delete_success))
                        }
                    }
                )
                // Whatever showSingle returns is passed back as the handled flag.
                return dialog.showSingle(activity.supportFragmentManager, "user_delete")
            }
        }
        // A null or unknown action is logged and reported as not handled.
        Logger.i("LoginJsApuModule", "not support ${data?.action}")
        return false
    }
}
