/*
 * Turns the callback result of the one-key login list request into a coroutine resumption. Both
 * outcomes pass through InterceptorRegistry first. Success is parsed into GetLoginOneKeyListRsp,
 * and failure becomes an ApiException.
 */
package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import common.login.mvp.MvpZtBaseLogin
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LoginOneKeyCallback(private val continuation: Continuation<MvpZtBaseLogin.GetLoginOneKeyListRsp>) : RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        // 通过拦截器分发响应
        InterceptorRegistry.dispatchResponse(request, response)

        // Parsing uses the default instance as its template, and the cast fails if parse returns
        // another type.
        val loginOneKeyList = response.parse(MvpZtBaseLogin.GetLoginOneKeyListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetLoginOneKeyListRsp

        continuation.resume(loginOneKeyList)


    }

    override fun onFailure(request: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(request, response)
        continuation.resumeWithException(
            ApiException(response.type, response.code, response.msg, response)
        )
    }

}
