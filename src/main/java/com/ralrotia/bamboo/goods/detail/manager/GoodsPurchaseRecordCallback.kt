/*
 * Adapts the network callback for the purchase-record list to a coroutine. The suspended caller's
 * continuation is resumed with the parsed record list or with an ApiException.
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

class GoodsPurchaseRecordCallback(private val cont: Continuation<FcgiZzGoods.GoodsPurchaseRecordListRsp>) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req, response)
        // Interceptors see the response before it is parsed into the record-list protobuf and
        // returned to the suspended caller.
        val rsp = response.parse(FcgiZzGoods.GoodsPurchaseRecordListRsp.getDefaultInstance()) as FcgiZzGoods.GoodsPurchaseRecordListRsp
        cont.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        // The error's type, code and message are wrapped in an ApiException, which the caller
        // receives as a throw.
        cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
