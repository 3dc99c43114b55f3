package com.ralrotia.bamboo.goods.detail.manager

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.request.NetCallback
import app.request.NetError
import app.request.NetRequest
import app.request.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.zz.goods.fcgi.FcgiZzGoods

/**
 * Turns the NetCallback result into a coroutine result. Only one of the two methods may run,
 * because resuming a continuation twice throws IllegalStateException.
 */
class GetGoodsDetailCallback(private val cont: Continuation<FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp>) : NetCallback {
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchResponse(req, response)
        // The cast is needed because parseMessage is given a prototype instance and returns a
        // general message type.
        val rsp = response.parseMessage(FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp.getDefaultInstance()) as FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp
        cont.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req, response)
        // The suspended caller receives this as a thrown ApiException that keeps the raw error.
        cont.resumeWithException(ApiException(response.errorCode, response.errorMsg, response.errorInfo, response))
    }
}
