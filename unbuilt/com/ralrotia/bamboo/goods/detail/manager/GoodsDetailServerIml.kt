package com.ralrotia.bamboo.goods.detail.manager

import app.net.interceptor.InterceptorRegistry
import app.request.NetRequest
import app.request.dispatchDataRequest
import kotlin.coroutines.suspendCoroutine
import xplan.zz.goods.fcgi.FcgiZzGoods

/**
 * Stateless implementation; each call builds and sends a fresh request.
 */
class GoodsDetailServerIml : GoodsDetailServer {

    companion object {
        /**
         * Shared instance. It holds no fields, so callers can reuse it freely.
         */
        val instance: GoodsDetailServer = GoodsDetailServerIml()
    }

    override suspend fun getGoodsRecentPurchase(
        goodsId: Long,
        skuId: Long,
        cursor: Long,
        limit: Int
    ): FcgiZzGoods.GoodsPurchaseRecordListRsp {
        // Suspends until the callback resumes it. suspendCoroutine ignores cancellation, so
        // cancelling the caller does not stop the request.
        return suspendCoroutine {
            val request = NetRequest("zz/goods/GoodsPurchaseRecordList")
            request.showProgressBar = false
            val pbReqBuilder = FcgiZzGoods.GoodsPurchaseRecordListReq.newBuilder()
            pbReqBuilder.setGoodsID(goodsId)
            pbReqBuilder.setSkuID(skuId)
            pbReqBuilder.setCursor(cursor)
            pbReqBuilder.setLimit(limit)
            request.pbReq = pbReqBuilder.build()
            request.callback = GoodsPurchaseRecordCallback(it)
            // Interceptors get the request first, before it is sent below.
            InterceptorRegistry.dispatchRequest(request)
            request.dispatchDataRequest()
        }
    }


    override suspend fun getGoodsDetail(
        goodsId: Long,
        skuId: Long,
        uid: Long
    ): FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp {
        return suspendCoroutine {
            val request = NetRequest("zz/goods/GetGoodsDetailViewByGoodsAndSkuID")
            request.showProgressBar = false
            val pbReqBuilder = FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDReq.newBuilder()
            pbReqBuilder.setGoodsID(goodsId)
            pbReqBuilder.setSkuID(skuId)
            pbReqBuilder.setUID(uid)
            request.pbReq = pbReqBuilder.build()
            request.callback = GetGoodsDetailCallback(it)
            InterceptorRegistry.dispatchRequest(request)
            request.dispatchDataRequest()
        }
    }
}
