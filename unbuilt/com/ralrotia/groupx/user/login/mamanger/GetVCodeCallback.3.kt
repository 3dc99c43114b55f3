package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import lib.core.network.ErrorResponse
import lib.core.network.Request
import lib.core.network.RequestCallback
import lib.core.network.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Completes getVCode by resuming its continuation once, with the parsed reply on success or an
 * ApiException on error.
 */
class GetVCodeCallback(private val cont: Continuation<MvpZtBaseLogin.LoginGetVcodeRsp>) :
    RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        // Interceptors see the raw response before it is parsed and handed back.
        InterceptorRegistry.dispatchResponse(req, response)
        val rsp = response.parse(MvpZtBaseLogin.LoginGetVcodeRsp.getDefaultInstance()) as MvpZtBaseLogin.LoginGetVcodeRsp
        cont.resume(rsp)
    }

    override fun onError(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
