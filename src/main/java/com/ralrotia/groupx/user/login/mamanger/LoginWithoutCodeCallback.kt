/*
 * Resumes the coroutine suspended in loginAndRegisterWithoutCode once the network layer answers,
 * with the parsed LoginAndRegistRsp on success or an ApiException on failure.
 */
package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LoginWithoutCodeCallback(private val cont: Continuation<MvpZtBaseLogin.LoginAndRegistRsp>) :
    RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        // Response interceptors run first, and then the continuation resumes with the parsed
        // reply, which becomes the return value of the suspend call.
        InterceptorRegistry.dispatchResponse(req, response)
        val rsp = response.parse(MvpZtBaseLogin.LoginAndRegistRsp.getDefaultInstance()) as MvpZtBaseLogin.LoginAndRegistRsp
        cont.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        // A failure never returns normally: the suspend call throws the ApiException built here.
        cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }

}
