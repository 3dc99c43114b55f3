/*
 * Issues the goods-detail network calls as suspend functions. Each call builds a protobuf request
 * body, attaches a callback that holds the caller's continuation, lets registered interceptors see
 * the request, and then sends it. The caller stays suspended until that callback resumes it with
 * the parsed response or an ApiException. Because suspendCoroutine is used, cancelling the caller
 * does not abort a pending request.
 */
package com.ralrotia.bamboo.goods.detail.manager

import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import kotlin.coroutines.suspendCoroutine
import xplan.zz.goods.fcgi.FcgiZzGoods

class GoodsDetailServerIml : GoodsDetailServer {

    companion object {
        /**
         * Shared instance, exposed as the GoodsDetailServer type; the class itself keeps no state
         * between calls.
         */
        val instance: GoodsDetailServer = GoodsDetailServerIml()
    }

    override suspend fun getGoodsRecentPurchase(
        goodsId: Long,
        skuId: Long,
        cursor: Long,
        limit: Int
    ): FcgiZzGoods.GoodsPurchaseRecordListRsp {
        return suspendCoroutine {
            val request = Request("zz/goods/GoodsPurchaseRecordList")
            // Retries are switched off for this request.
            request.setRetryEnabled(false)
            val pbReqBuilder = FcgiZzGoods.GoodsPurchaseRecordListReq.newBuilder()
            pbReqBuilder.setGoodsID(goodsId)
            pbReqBuilder.setSkuID(skuId)
            pbReqBuilder.setCursor(cursor)
            // Cursor and limit are forwarded exactly as given, with no local range checks.
            pbReqBuilder.setLimit(limit)
            request.setBody(pbReqBuilder.build())
            request.setCallback(GoodsPurchaseRecordCallback(it))
            // The body and callback must be set before interceptors run and before send, so
            // interceptors see the finished request and the response has a continuation to resume.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }


    override suspend fun getGoodsDetailInfo(
        goodsId: Long,
        skuId: Long,
        uid: Long
    ): FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp {
        return suspendCoroutine {
            val request = Request("zz/goods/GetGoodsDetailViewByGoodsAndSkuID")
            request.setRetryEnabled(false)
            val pbReqBuilder = FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDReq.newBuilder()
            pbReqBuilder.setGoodsID(goodsId)
            pbReqBuilder.setSkuID(skuId)
            pbReqBuilder.setUID(uid)
            request.setBody(pbReqBuilder.build())
            // Same build, intercept and send sequence as the purchase-record call, but it resumes
            // through GetGoodsDetailCallback.
            request.setCallback(GetGoodsDetailCallback(it))
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }
}
