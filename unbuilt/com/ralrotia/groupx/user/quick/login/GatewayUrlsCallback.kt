package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.base.net.NetCallback
import app.base.net.NetError
import app.base.net.NetRequest
import app.base.net.NetResponse
import common.login.mvp.MvpZtBaseLogin
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges NetCallback to a coroutine. Exactly one of onSuccess or onError must run for each
 * request.
 */
class GatewayUrlsCallback(private val continuation: Continuation<MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp>) : NetCallback {
    override fun onSuccess(request: NetRequest, response: NetResponse) {
        // 通过拦截器分发响应
        InterceptorRegistry.dispatchResponse(request, response)
        // If parseBody returns another type, the cast throws and the continuation is never
        // resumed.
        val getOneKeyLoginGatewayUrls =
            response.parseBody(MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
        continuation.resume(getOneKeyLoginGatewayUrls)

    }

    override fun onError(request: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(request, response)
        // Errors are rethrown in the caller as ApiException, carrying code, message, subCode and
        // the raw NetError.
        continuation.resumeWithException(
            ApiException(
                response.code,
                response.message,
                response.subCode,
                response
            )
        )
    }

}
