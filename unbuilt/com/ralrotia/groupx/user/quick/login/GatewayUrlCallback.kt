package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import common.login.mvp.MvpZtBaseLogin
import app.net.client.NetCallback
import app.net.client.NetError
import app.net.client.NetRequest
import app.net.client.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges the network callback to the suspended getGatewayUrls call; each path resumes it, and a
 * second resume on the same continuation would throw.
 */
class GatewayUrlCallback(
    private val continuation: Continuation<MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp>
) : NetCallback {
    override fun onSuccess(request: NetRequest, response: NetResponse) {
        // Interceptors run before parsing, so they see the unparsed response.
        InterceptorRegistry.dispatchResponse(request, response)
        continuation.resume(
            response.parse(
                MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.getDefaultInstance()
            ) as MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
        )
    }

    override fun onError(request: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(request, response)
        continuation.resumeWithException(
            ApiException(
                response.code,
                response.type,
                response.msg,
                response
            )
        )
    }
}
