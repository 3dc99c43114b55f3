package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin.LoginGetVcodeRsp
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import framework.base.network.NetCallback
import framework.base.network.NetRequest
import framework.base.network.NetResponse
import framework.base.network.NetResponseBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the suspended getVCode call exactly once, with the parsed response or an ApiException.
 */
class GetVcodeCallback(private val continuation: Continuation<LoginGetVcodeRsp>) : NetCallback {

    override fun onSuccess(req: NetRequest, body: NetResponseBody) {
        // Interceptors get the raw body before it is parsed and returned.
        InterceptorRegistry.dispatchResponse(req, body)
        val rsp = body.parse(LoginGetVcodeRsp.getDefaultInstance()) as LoginGetVcodeRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchError(req, response)
        // The ApiException keeps type, code, msg and the whole response for the catching caller.
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
