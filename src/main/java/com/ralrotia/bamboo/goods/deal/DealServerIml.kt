/*
 * Sends order requests and suspends the caller until the matching callback resumes it. Each method
 * builds a Request for its endpoint with retries turned off and fills a protobuf body from its
 * arguments. It then attaches a callback that holds the continuation, lets interceptors see the
 * request, and hands it to NetClient. The caller gets the parsed response, or the ApiException is
 * thrown at the suspension point.
 */
package com.ralrotia.bamboo.goods.deal

import kotlin.coroutines.suspendCoroutine
import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import xplan.zz.order.common.ZzOrderCommon
import xplan.zz.order.fcgi.FcgiZzOrder

class DealServerIml private constructor() : DealServer {
    companion object {
        /**
         * Single shared instance; the private constructor keeps callers from creating others.
         */
        val instance: DealServer = DealServerIml()
    }

    override suspend fun createOrder(goodsId: Long, toUid: Long, midasInfo: FcgiZzOrder.MidasBuyGoodsMInfo, skuId: Long,
                                     fromUid: Long, exchangeType: ZzOrderCommon.OrderExchangeType, mysteryBoxType: ZzOrderCommon.MysteryBoxType, activityId: String): FcgiZzOrder.CreateOrderNotifyRsp = suspendCoroutine { continuation ->
        val req = Request("zz/order/createordernotify")
        req.setRetryEnabled(false)
        req.setBody(FcgiZzOrder.CreateOrderNotifyReq.newBuilder().setGoodsID(goodsId).setToUID(toUid).setMidasInfo(midasInfo).setSkuID(skuId).setFromUID(fromUid).setExchangeType(exchangeType).setMysteryBoxType(mysteryBoxType).setActivityID(activityId).build())
        // The callback must be set before sending, because it is the only thing that resumes this
        // coroutine; without it the caller would stay suspended.
        req.setCallback(CreateOrderCallback(continuation))
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    override suspend fun getGoodsBuyPanelInfo(orderId: String, activityName: String): FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp = suspendCoroutine { continuation ->
        val req = Request("zz/order/QueryPurchaseEndPagePanelInfo")
        req.setRetryEnabled(false)
        req.setBody(FcgiZzOrder.QueryPurchaseEndPagePanelInfoReq.newBuilder().setOrderID(orderId).setActivityName(activityName).build())
        // Works the same as createOrder, but the callback parses the response as
        // QueryPurchaseEndPagePanelInfoRsp.
        req.setCallback(PanelInfoCallback(continuation))
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }
}
