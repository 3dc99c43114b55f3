/*
 * Wraps the Midas payment SDK. launchPay initialises it with a base bill, and payWechat suspends
 * until the SDK reports success, failure or cancel through PayCallback. Every bill comes from
 * buildPayParams, which combines fixed identifiers with the user id and appends the order id and
 * amount to the pf string. Success and cancel resume with a PayResultInfo of status 0 or 1.
 * Failure resumes with a CodeException that carries a PayResultInfo whose status is the error
 * code.
 */
package com.ralrotia.bamboo.pay

import android.app.Activity
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.tencent.bamboo.R
import com.tencent.midas.api.APMidasPayAPI
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import pay.midas.wrapper.MidasPay
import pay.midas.wrapper.PayListener
import pay.midas.wrapper.PayRequest

class PayProxy(private val userInfoProfile: UserInfoProfile) {
    private fun buildPayParams(orderId: String = "", amount: String = ""): PayRequest {
        val bill = PayRequest()
        bill.offerId = "YOUR_MIDAS_OFFER_ID"
        bill.openId = userInfoProfile.userId.toString()
        bill.openKey = "nbase_bamboo_open_key"
        bill.sessionType = "hy_gameid"
        bill.sessionId = "st_dummy"
        // For example, orderId A1 with amount 500 gives qq_m_qq-2001-android-A1-500; empty parts
        // are skipped, so launchPay's bill keeps the bare prefix.
        bill.pf = StringBuilder("qq_m_qq-2001-android").apply {
            if (orderId.isNotEmpty()) append("-$orderId")
            if (amount.isNotEmpty()) append("-$amount")
        }.toString()
        bill.pfKey = "pfKey"
        return bill
    }

    fun launchPay(activity: Activity) {
        APMidasPayAPI.setLogEnable(true)
        // The second argument is true outside release builds.
        MidasPay.init(activity, !EnvironmentManager.isRelease, true, buildPayParams())
    }

    /**
     * suspendCoroutine needs exactly one resume; a second listener callback for the same payment
     * would throw IllegalStateException.
     */
    suspend fun payWechat(
        activity: Activity,
        payType: Int,
        orderId: String,
        prepayId: String,
        amount: Long
    ): PayResultInfo = suspendCoroutine { continuation ->
        val bill = buildPayParams(orderId, "$amount")
        bill.orderType = 1
        bill.prepayId = prepayId
        MidasPay.pay(
            activity, payType, bill, "wechat",
            PayCallback(
                continuation, this, orderId, amount, prepayId, activity, payType
            )
        )
    }

    /**
     * Bridges the SDK listener to the suspended payWechat call and tags every result with orderId.
     */
    class PayCallback(
        private val continuation: Continuation<PayResultInfo>,
        proxy: PayProxy,
        private val orderId: String,
        amount: Long,
        prepayId: String,
        activity: Activity,
        payType: Int
    ) : PayListener {
        override fun onPaySucceed(code: Int) {
            Logger.error("PayProxy", "onPaySucceed $code")
            continuation.resume(PayResultInfo(0, code, orderId))
        }

        override fun onPayFailed(code: Int, msg: String?) {
            Logger.error("PayProxy", "onPayFailed $code  $msg")
            // The exact "fast click" message is replaced by the localized click_too_fast string;
            // other messages pass through unchanged, and they may be null.
            if (msg == "fast click") {
                continuation.resumeWithException(
                    CodeException(code, getString(R.string.click_too_fast),
                        PayResultInfo(code, 0, orderId))
                )
            } else {
                continuation.resumeWithException(
                    CodeException(code, msg, PayResultInfo(code, 0, orderId))
                )
            }
        }

        override fun onPayCancel() {
            // Cancel is not an exception, so callers must check for status 1 or use isSuccess to
            // tell it apart from success.
            continuation.resume(PayResultInfo(1, 0, orderId))
        }
    }
}
