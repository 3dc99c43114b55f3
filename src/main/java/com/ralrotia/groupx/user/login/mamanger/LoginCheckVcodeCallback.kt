/*
 * Completes a suspended checkVcode call. On success, response interceptors run, then the reply is
 * parsed as LoginCheckVcodeRsp. On failure, error interceptors run, then an ApiException is
 * thrown.
 */
package com.ralrotia.groupx.user.login.mamanger

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.MvpLoginservice

/**
 * @类名 LoginCheckVcodeCallback
 */
class LoginCheckVcodeCallback(
    private val continuation: Continuation<MvpLoginservice.LoginCheckVcodeRsp>
) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        // Interceptors run before parsing, so they see the raw Response while the coroutine is
        // still suspended.
        InterceptorRegistry.dispatchResponse(req, response)
        val rsp = response.parse(MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance()) as MvpLoginservice.LoginCheckVcodeRsp
        continuation.resume(rsp)
    }
    override fun onFailure(req: Request, response: ErrorResponse) {
        // Error interceptors run before resumeWithException, so they finish before the caller's
        // catch block sees the ApiException.
        InterceptorRegistry.dispatchError(req, response)
        // 将错误通过 continuation 抛出
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }

}
