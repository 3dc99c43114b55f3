/*
 * Adapts the network client's callback interface to a coroutine. The suspended caller hands over
 * its continuation, and whichever callback fires resumes it, either with the parsed goods-detail
 * response or with an ApiException.
 */
package com.ralrotia.bamboo.goods.detail.manager

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.zz.goods.fcgi.FcgiZzGoods

class GetGoodsDetailCallback(private val cont: Continuation<FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp>) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req, response)
        // Interceptors see the raw response first; it is then parsed against the detail response's
        // default instance and handed back to the caller.
        val rsp = response.parse(FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp.getDefaultInstance()) as FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp
        cont.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        // Type, code and message from the error response go into the exception, so the suspended
        // caller sees the failure as a thrown ApiException.
        cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
