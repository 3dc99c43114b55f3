/*
 * Starts purchases for the web page through the "Pay" bridge. The activity-scoped DealViewModel is
 * created and preloaded when the module is built. A pay request then buys the goods in a coroutine
 * behind a loading indicator and reports back through postPayResult, on success and on failure
 * alike. Other actions are refused with false.
 */
package com.ralrotia.bamboo.web.plugin

import androidx.activity.viewModels
import com.ralrotia.bamboo.goods.deal.DealViewModel
import com.ralrotia.bamboo.pay.PayResultInfo
import com.ralrotia.bamboo.util.ext.getCode
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.core_lib.coroutine.ext.launchWithLoading
import com.tencent.bamboo.R
import org.json.JSONObject
import webview.jsbridge.JsRequest

class PayJsModule(
    val activity: CoreBaseActivity,
) : JsApiModule("Pay") {

    /**
     * Shared with anything else that takes DealViewModel from the same activity.
     */
    private val dealViewModel by activity.viewModels<DealViewModel>()

    init {
        // Touching the delegate here creates the view model when the module is built, not on the
        // first pay.
        dealViewModel.preloadDeal(activity)
    }

    override fun handleRequest(request: JsRequest?): Boolean {
        super.handleRequest(request)
        val param = request?.paraMap ?: emptyMap<String, String>()
        when (request?.action) {
            "pay" -> {
                // Missing ids default to "0", so a request without spuId passes 0L to buyGoods.
                val spuId: String = param["spuId"] ?: "0"
                val skuId: String = param["skuId"] ?: "0"
                val activityId: String = param["activityId"] ?: "0"
                val exchangeType: String = param["exchangeType"] ?: "0"
                val boxType: String = param["boxType"] ?: "0"

                activity.launchWithLoading(
                    context = activity.loadingContext,
                    loadingText = getString(R.string.pay_loading),
                    failure = { e: Exception ->
                        Logger.info("PayJsApiModule", "failed, ${e.message}")
                        val info = PayResultInfo(e.getCode() ?: -1, 0, "")
                        postPayResult(request, info, e.message ?: "")
                    },
                    call = {
                        Logger.info("PayJsApiModule", "spu id is $spuId, sku id is $skuId")
                        val result = dealViewModel.buyGoods(
                            activity,
                            spuId.toLong(),
                            skuId.toLong(),
                            exchangeType.toInt(),
                            boxType.toInt(),
                            remark = activityId
                        )
                        postPayResult(request, result)
                    }
                )

            }
            else -> {
                Logger.info("PayJsApiModule", "request [${request?.action}] is not support")
                return false
            }
        }
        // Returned as soon as the purchase is launched; the result reaches the page later.
        return true
    }

    private fun postPayResult(
        request: JsRequest?,
        result: PayResultInfo,
        message: String = "",
    ) {
        // The page tells success from failure by code, since both go through sendSuccess; orderId
        // is filled in only when isSuccess holds.
        val resultJson = JSONObject()
            .apply {
                put("code", result.status)
                put("msg", message)
                put("orderId", if (result.isSuccess()) result.orderId else "")
            }
        sendSuccess(request, resultJson)
    }

    override fun handleJsRequest(request: JsRequest?): Boolean {
        return handleRequest(request)
    }
}
