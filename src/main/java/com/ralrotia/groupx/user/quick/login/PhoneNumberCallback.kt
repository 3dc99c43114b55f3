/*
 * Adapts a RequestCallback to a suspended coroutine that awaits the one-key phone number lookup.
 * Each outcome first goes to InterceptorRegistry and then ends the wait: a parsed
 * GetLoginOneKeyListRsp on success, an exception on failure. It mirrors GatewayUrlCallback except
 * for the response type.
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

class PhoneNumberCallback(private val continuation: Continuation<MvpZtBaseLogin.GetLoginOneKeyListRsp>) :
    RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        // Interceptors run before resume, so they observe the response before the suspended caller
        // continues.
        InterceptorRegistry.dispatchResponse(request, response)
        continuation.resume(
            response.parse(
                MvpZtBaseLogin.GetLoginOneKeyListRsp.getDefaultInstance()
            ) as MvpZtBaseLogin.GetLoginOneKeyListRsp
        )
    }

    override fun onFailure(request: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(request, response)
        // The error reaches the caller at its suspension point as an ApiException carrying the
        // code, type, message and the ErrorResponse itself.
        continuation.resumeWithException(
            ApiException(response.type, response.code, response.msg, response)
        )
    }
}
