package com.ralrotia.bamboo.wallet.transaction.password

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.transport.NetCallback
import app.net.transport.NetError
import app.net.transport.NetRequest
import app.net.transport.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetPayPasswordStatusRsp

/**
 * One instance per request: it must resume the continuation exactly once, because a second resume
 * throws IllegalStateException.
 */
class GetPayPasswordStatusCallback(private val continuation: Continuation<GetPayPasswordStatusRsp>) : NetCallback {
    override fun onSuccess(req: NetRequest, rsp: NetResponse) {
        // Interceptors see the raw response before the suspended caller continues.
        InterceptorRegistry.dispatchResponse(req, rsp)
        val response = rsp.parse(GetPayPasswordStatusRsp.getDefaultInstance()) as GetPayPasswordStatusRsp
        continuation.resume(response)
    }

    override fun onFailure(req: NetRequest, err: NetError) {
        InterceptorRegistry.dispatchError(req, err)
        // The NetError goes in as the cause, with its code, message and detail also passed to
        // ApiException.
        continuation.resumeWithException(ApiException(err.code, err.message, err.detail, err))
    }
}
