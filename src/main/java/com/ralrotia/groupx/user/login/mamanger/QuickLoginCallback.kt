/*
 * Completes a suspended call for a LoginAndRegistRsp from network callbacks. Both paths dispatch
 * to InterceptorRegistry before resuming, so interceptors always run ahead of the caller's code.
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

/**
 * Bind one instance per request; resuming the same Continuation twice throws
 * IllegalStateException.
 */
class QuickLoginCallback(private val continuation: Continuation<LoginAndRegistRsp>) : RequestCallback {

    override fun onSuccess(req: Request, body: Response) {
        InterceptorRegistry.dispatchResponse(req, body)
        // The parse result is cast, so a non-LoginAndRegistRsp value throws ClassCastException
        // here.
        val rsp = body.parse(LoginAndRegistRsp.getDefaultInstance()) as LoginAndRegistRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
