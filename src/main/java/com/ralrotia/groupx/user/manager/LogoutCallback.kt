/*
 * Turns the callback of one logout request into the result of a suspended coroutine. On success
 * the response first goes to the interceptor registry and is then parsed as a LogoutRsp that
 * resumes the caller. On failure the error goes to the registry and the caller resumes by
 * throwing. A continuation can be resumed only once, so each instance serves a single request.
 */
package com.ralrotia.groupx.user.manager

import common.login.mvp.MvpZtBaseLogin
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class LogoutCallback(private val continuation: Continuation<MvpZtBaseLogin.LogoutRsp>) : RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        // Interceptors are notified before the coroutine resumes, so they run ahead of whatever
        // the caller does after the suspended call returns.
        InterceptorRegistry.dispatchResponse(req, response)
        continuation.resumeWith(Result.success(response.parse(MvpZtBaseLogin.LogoutRsp.getDefaultInstance()) as MvpZtBaseLogin.LogoutRsp))
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        // The raw ErrorResponse travels inside the ApiException along with type, code and message.
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
