/*
 * Sends the app back to the splash route after a login that asks for it, account deletion, a
 * non-kick logout or registration. It also clears WebView and TBS cookies once, guarded by a
 * stored flag. All of this happens in the constructor, and the per-activity hook does nothing. The
 * observers are registered with observeForever and are never removed, so each new instance adds
 * another set of handlers.
 */
package com.ralrotia.bamboo.interceptor

import android.app.Activity
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.ralrotia.bamboo.util.MmkvHelper
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserLogoutDeleteEvent
import com.ralrotia.groupx.user.register.model.RegisterSuccessEvent
import com.ralrotia.route.DMRouter
import com.jeremyliao.liveeventbus.LiveEventBus

class SessionInterceptor : ActivityInterceptor {
    init {
        LiveEventBus.get(LoginSuccessEvent::class.qualifiedName!!, LoginSuccessEvent::class.java)
            .observeForever {
                // Only login results whose extInfo asks to return home trigger the jump.
                if (it.extInfo.needReturnHome) {
                    jumpToSplash(force = false)
                }
            }
        LiveEventBus.get<Any>(UserLogoutDeleteEvent::class.qualifiedName!!).observeForever {
            jumpToSplash(force = false)
        }
        LiveEventBus.get(LogoutEvent::class.qualifiedName!!, LogoutEvent::class.java)
            .observeForever {
                // A logout marked as a kick does not navigate from here.
                if (!it.isKick) {
                    jumpToSplash(force = false)
                }
            }
        LiveEventBus.get<Any>(RegisterSuccessEvent::class.qualifiedName!!)
            .observeForever {
                jumpToSplash(force = false)
            }
        clearCookiesOnce()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * The flag is stored before the removals run, so a failure in either removal is logged but
     * never retried on later constructions.
     */
    private fun clearCookiesOnce() {
        val mm = MmkvHelper
        if (!mm.getBoolean("is_clear_cookie")) {
            mm.putBoolean("is_clear_cookie", true)
            try {
                val cm = CookieManager.getInstance()
                cm.removeAllCookies(ClearCookieCallback.instance)
                // The TBS cookie store is cleared separately; an exception here, after the system
                // store call, is caught by the same handler.
                val tbsCm = com.tencent.smtt.sdk.CookieManager.getInstance()
                tbsCm.removeAllCookies(ClearTbsCookieCallback.instance)
            } catch (e: Exception) {
                Logger.error("UserInterceptor", "clearCookie err ${e.localizedMessage}")
            }
        }
    }

    /**
     * The force argument is ignored, so every caller routes to splash in the same way.
     */
    private fun jumpToSplash(force: Boolean) {
        DMRouter.getInstance().build("splash").jump()
    }

    /**
     * Removal results are discarded; this shared instance only fills the required callback
     * parameter, and the TBS callback below does the same.
     */
    private class ClearCookieCallback : ValueCallback<Boolean?> {

        companion object {
            val instance: ValueCallback<Boolean?> = ClearCookieCallback()
        }

        override fun onReceiveValue(value: Boolean?) {

        }
    }

    private class ClearTbsCookieCallback : com.tencent.smtt.sdk.ValueCallback<Boolean?> {
        companion object {
            val instance: com.tencent.smtt.sdk.ValueCallback<Boolean?> = ClearTbsCookieCallback()
        }

        override fun onReceiveValue(value: Boolean?) {

        }

    }
}
