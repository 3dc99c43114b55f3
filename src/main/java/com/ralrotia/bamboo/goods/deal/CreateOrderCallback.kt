/*
 * Turns the create-order network callback into a coroutine result. On success it lets interceptors
 * see the response, parses it as CreateOrderNotifyRsp and resumes the waiting caller. On failure
 * it lets interceptors see the error and resumes the caller with an ApiException built from the
 * error's type, code and message.
 */
package com.ralrotia.bamboo.goods.deal

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import xplan.zz.order.fcgi.FcgiZzOrder

class CreateOrderCallback(private val continuation: Continuation<FcgiZzOrder.CreateOrderNotifyRsp>) : RequestCallback {
    override fun onSuccess(req: Request, rsp: Response) {
        InterceptorRegistry.dispatchResponse(req, rsp)
        val pb = rsp.parse(FcgiZzOrder.CreateOrderNotifyRsp.getDefaultInstance()) as FcgiZzOrder.CreateOrderNotifyRsp
        // A continuation may be resumed only once, so each request must end in just one of these
        // two callbacks.
        continuation.resume(pb)
    }

    override fun onFailure(req: Request, err: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, err)
        continuation.resumeWithException(ApiException(err.type, err.code, err.msg, err))
    }
}
