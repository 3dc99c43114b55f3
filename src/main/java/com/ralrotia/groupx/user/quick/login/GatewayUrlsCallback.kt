package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import common.login.mvp.MvpZtBaseLogin
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges RequestCallback to a coroutine. Exactly one of onSuccess or onError must run for each
 * request.
 */
class GatewayUrlsCallback(private val continuation: Continuation<MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp>) : RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        // 通过拦截器分发响应
        InterceptorRegistry.dispatchResponse(request, response)
        // If parseBody returns another type, the cast throws and the continuation is never
        // resumed.
        val getOneKeyLoginGatewayUrls =
            response.parse(MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
        continuation.resume(getOneKeyLoginGatewayUrls)

    }

    override fun onFailure(request: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(request, response)
        // Errors are rethrown in the caller as ApiException, carrying type, code, message and
        // the raw ErrorResponse.
        continuation.resumeWithException(
            ApiException(response.type, response.code, response.msg, response)
        )
    }

}
