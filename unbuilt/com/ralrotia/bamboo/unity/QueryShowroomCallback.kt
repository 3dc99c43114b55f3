package com.ralrotia.bamboo.unity

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import com.app.rpc.NetCallback
import com.app.rpc.NetError
import com.app.rpc.NetRequest
import com.app.rpc.NetResponse
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryShowroomNFTListRsp
import kotlin.coroutines.Continuation

/**
 * Bridges NetCallback to a coroutine. Only one of onSuccess or onError may run, and only once,
 * since a second resume throws IllegalStateException.
 */
class QueryShowroomCallback(private val continuation: Continuation<QueryShowroomNFTListRsp>): NetCallback {
    override fun onSuccess(request: NetRequest, response: NetResponse) {
        // Interceptors see the raw response before it is parsed.
        InterceptorRegistry.dispatchResponse(request, response)
        val data = response.parse(QueryShowroomNFTListRsp.getDefaultInstance()) as QueryShowroomNFTListRsp
        continuation.resumeWith(Result.success(data))
    }

    override fun onError(request: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(request, response)
        // The failure is rethrown at the suspension point as ApiException, keeping the NetError as
        // its cause.
        continuation.resumeWith(
            Result.failure(
                ApiException(
                    errorCode = response.code,
                    data = response.data,
                    message = response.msg,
                    cause = response
                )
            )
        )
    }
}
