package com.ralrotia.bamboo.goods.deal

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import network.client.core.NetCallback
import network.client.core.NetError
import network.client.core.NetRequest
import network.client.core.NetResponse
import xplan.zz.order.fcgi.FcgiZzOrder

/**
 * Bridges one NetCallback to one suspended createOrder call. The continuation must be resumed
 * exactly once, because a second resume throws IllegalStateException.
 */
class CreateOrderCallback(private val continuation: Continuation<FcgiZzOrder.CreateOrderNotifyRsp>) : NetCallback {
    override fun onSuccess(req: NetRequest, rsp: NetResponse) {
        // Interceptors see the raw response before it is parsed and returned.
        InterceptorRegistry.dispatchResponse(req, rsp)
        val pb = rsp.parse(FcgiZzOrder.CreateOrderNotifyRsp.getDefaultInstance()) as FcgiZzOrder.CreateOrderNotifyRsp
        continuation.resume(pb)
    }

    override fun onFailure(req: NetRequest, err: NetError) {
        InterceptorRegistry.dispatchError(req, err)
        // A failure becomes an ApiException carrying the error's code, message and info, plus the
        // NetError itself.
        continuation.resumeWithException(ApiException(err.errorCode, err.errorMessage, err.errorInfo, err))
    }
}
