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
 * Resumes the waiting getGoodsRecentPurchase call. Exactly one callback method may run per
 * request.
 */
class GoodsPurchaseRecordCallback(private val cont: Continuation<FcgiZzGoods.GoodsPurchaseRecordListRsp>) : NetCallback {
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        // Interceptors see the response before it is parsed and handed back.
        InterceptorRegistry.dispatchResponse(req, response)
        val rsp = response.parseMessage(FcgiZzGoods.GoodsPurchaseRecordListRsp.getDefaultInstance()) as FcgiZzGoods.GoodsPurchaseRecordListRsp
        cont.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req, response)
        // The caller's await throws this ApiException, which carries the error code, message and
        // info.
        cont.resumeWithException(ApiException(response.errorCode, response.errorMsg, response.errorInfo, response))
    }
}
