/*
 * Runs a purchase from start to finish. It builds the payment-channel info, asks the DealServer to
 * create an order for the logged-in user, then hands that order's ID, URL params and cent price to
 * PayProxy for a WeChat payment. A separate preload path warms up PayProxy, but only after the
 * user protocol has been agreed. A panel query wraps the server's end-page response. dealServer is
 * a lateinit that is set from outside this class, so it must be assigned before either
 * server-backed method runs.
 */
package com.ralrotia.bamboo.goods.deal

import android.app.Activity
import app.config.binding.ConfigInjector
import com.ralrotia.bamboo.pay.PayProxy
import com.ralrotia.bamboo.pay.PayResultInfo
import com.ralrotia.bamboo.user.protocol.UserProtocolChecker
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.manager.UserInfoProfile
import javax.inject.Inject
import xplan.zz.order.common.ZzOrderCommon
import xplan.zz.order.fcgi.FcgiZzOrder

class DealManager @Inject constructor(
    private val payProxy: PayProxy,
    private val userInfoProfile: UserInfoProfile
) {

    /**
     * Not assigned anywhere in this class. Calling buyGoods or getGoodsBuyPanelInfo before it is
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var dealServer: DealServer

    init {
        // Hands this instance to ConfigInjector during construction, so the binding exists as soon
        // as the manager is created.
        ConfigInjector.bindDealManager(this)
    }

    /**
     * The raw ints are mapped to order enums. A number with no matching constant falls back to
     * CashPay or MysteryBoxUnknownType, so an unknown exchangeType is paid as CashPay. Failures
     * from order creation or payment propagate to the caller, and in that case no event is posted.
     */
    suspend fun buyGoods(activity: Activity, goodsId: Long, skuId: Long, exchangeType: Int, mysteryBoxType: Int, remark: String) : PayResultInfo {
        // Built with the same fixed field values on every call and sent along with the order
        // request.
        val midasInfo = FcgiZzOrder.MidasBuyGoodsMInfo.newBuilder()
            .setOpenKey("nbase_bamboo_open_key")
            .setPfPrefix("qq_m_qq-2001-android")
            .setPfKey("pfKey")
            .setSessionID("hy_gameid")
            .setSessionType("st_dummy")
            .build()

        // 创建订单
        val data = dealServer.createOrder(
            goodsId = goodsId,
            toUid = userInfoProfile.userId,
            midasInfo = midasInfo,
            skuId = skuId,
            exchangeType = ZzOrderCommon.OrderExchangeType.forNumber(exchangeType) ?: ZzOrderCommon.OrderExchangeType.CashPay,
            mysteryBoxType = ZzOrderCommon.MysteryBoxType.forNumber(mysteryBoxType) ?: ZzOrderCommon.MysteryBoxType.MysteryBoxUnknownType,
            activityId = remark
        )

        Logger.info("DealManager", "create oder $data")

        // priceCent is narrowed to Int here and widened back to Long for payWechat, so the amount
        // stays in cents throughout.
        val price = data.priceCent.toInt()
        val orderId = data.orderID.toString()
        val urlParams = data.midasInfo.urlParams

        //发起支付
        val result = payProxy.payWechat(activity, 0, orderId, urlParams, price.toLong())
        // Posted as soon as payWechat returns, before its result is returned to the caller.
        EventBusUtil.postEvent(BuyGoodsSuccessEvent(goodsId))
        return result
    }

    /**
     * 买前预加载
     */
    fun preloadDeal(activity: Activity) {
        // Until the user protocol is agreed, preloading is skipped and only a log line is written.
        if (UserProtocolChecker.isAgreed()) {
            Logger.info("DealManager", "dealPreload")
            payProxy.launchPay(activity)
        } else {
            Logger.info("DealManager", "dealPreload but not agree protocol")
        }
    }

    suspend fun getGoodsBuyPanelInfo(orderId: String, activityName: String): GoodsBuyResultPanelInfo {
        val data = dealServer.getGoodsBuyPanelInfo(
            orderId = orderId,
            activityName = activityName
        )
        return GoodsBuyResultPanelInfo(data)
    }

}
