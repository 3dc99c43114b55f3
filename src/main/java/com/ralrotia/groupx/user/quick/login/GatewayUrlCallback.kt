/*
 * Bridges a callback-style request for the one-key gateway URL list to a suspended coroutine. On
 * success, interceptors see the response and the caller resumes with the parsed
 * GetOneKeyLoginGatewayUrlListRsp; on failure, interceptors see the error and the caller resumes
 * with an ApiException.
 */
package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import common.login.mvp.MvpZtBaseLogin
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GatewayUrlCallback(
    private val continuation: Continuation<MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp>
) : RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(request, response)
        // parse receives the default instance as the message type to build, which is what the cast
        // relies on.
        continuation.resume(
            response.parse(
                MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.getDefaultInstance()
            ) as MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
        )
    }

    override fun onFailure(request: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(request, response)
        continuation.resumeWithException(
            ApiException(response.type, response.code, response.msg, response)
        )
    }
}
