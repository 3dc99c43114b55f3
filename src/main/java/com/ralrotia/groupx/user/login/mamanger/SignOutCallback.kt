/*
 * Carries a network reply for the sign-out request back into the suspend function that sent it,
 * after passing the reply or error through the global interceptors.
 */
package com.ralrotia.groupx.user.login.mamanger

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.zz.login.fcgi.FcgiZzLogin

/**
 * Completes signOut with the parsed FcgiSignOutRsp or an ApiException.
 */
class SignOutCallback(private val cont: Continuation<FcgiZzLogin.FcgiSignOutRsp>) :
    RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req, response)
        // FcgiSignOutRsp's default instance is the parse target, and the cast fixes the static
        // type the continuation expects.
        val rsp = response.parse(FcgiZzLogin.FcgiSignOutRsp.getDefaultInstance()) as FcgiZzLogin.FcgiSignOutRsp
        cont.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        // Error interceptors run before the exception reaches the caller.
        InterceptorRegistry.dispatchError(req, response)
        cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
