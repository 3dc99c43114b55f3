package com.ralrotia.bamboo.user.info

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import foundation.base.network.NetworkCallback
import foundation.base.network.NetworkError
import foundation.base.network.NetworkRequest
import foundation.base.network.NetworkResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryReceiverInfoRsp

class ReceiverInfoCallback(
    private val continuation: Continuation<QueryReceiverInfoRsp>
) : NetworkCallback {

    override fun onSuccess(req: NetworkRequest, response: NetworkResponse) {
        // Interceptors run before parsing, so they see the response even if parsing fails.
        InterceptorRegistry.dispatchResponse(req, response)
        // The default instance is the parse prototype. The cast assumes the body is a
        // QueryReceiverInfoRsp.
        val rsp = response.parseBody(QueryReceiverInfoRsp.getDefaultInstance()) as QueryReceiverInfoRsp
        continuation.resume(rsp)
    }

    override fun onError(req: NetworkRequest, error: NetworkError) {
        InterceptorRegistry.dispatchError(req, error)
        // The caller receives this as a thrown ApiException carrying the code, message, detail and
        // the original error.
        continuation.resumeWithException(ApiException(error.errorCode, error.errorMessage, error.errorDetail, error))
    }

}
