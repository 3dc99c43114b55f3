package com.ralrotia.groupx.user.login.mamanger

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.base.request.NetCallback
import app.base.request.NetError
import app.base.request.NetRequest
import app.base.request.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.MvpLoginservice

/**
 * @类名 LoginCheckVcodeCallback
 */
class LoginCheckVcodeCallback(
    private val continuation: Continuation<MvpLoginservice.LoginCheckVcodeRsp>
) : NetCallback {
    /**
     * Interceptors see the raw response before it is parsed. The default instance tells parse()
     * which message type to build.
     */
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchResponse(req, response)
        val rsp = response.parse(MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance()) as MvpLoginservice.LoginCheckVcodeRsp
        continuation.resume(rsp)
    }
    /**
     * Error interceptors run first. Then the coroutine resumes once with an ApiException. Resuming
     * the same continuation twice throws IllegalStateException.
     */
    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req, response)
        // 将错误通过 continuation 抛出
        continuation.resumeWithException(ApiException(response.errorCode, response.errorMessage, response.errorDetail, response))
    }

}
