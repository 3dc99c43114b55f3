/*
 * Adapts RequestCallback to a coroutine Continuation: a successful body is parsed into
 * LoginAndRegistRsp and returned, while an ErrorResponse is rethrown in the caller as an
 * ApiException.
 */
package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin.LoginAndRegistRsp
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.Request
import app.net.model.ErrorResponse
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PhoneNoLoginCallback(private val continuation: Continuation<LoginAndRegistRsp>) : RequestCallback {

    /**
     * Interceptors see the raw response before the parsed result reaches the waiting coroutine.
     */
    override fun onSuccess(req: Request, body: Response) {
        InterceptorRegistry.dispatchResponse(req, body)
        val rsp = body.parse(LoginAndRegistRsp.getDefaultInstance()) as LoginAndRegistRsp
        continuation.resume(rsp)
    }

    /**
     * Error interceptors run first; the suspended caller then receives an ApiException carrying
     * type, code, msg and the original response.
     */
    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
