/*
 * Hands the result of the phone-existence check back to a suspended coroutine. Each outcome first
 * goes through the interceptor registry. The caller then either receives the parsed
 * CheckPhoneNoExistRsp or gets an ApiException thrown at its suspension point.
 */
package com.ralrotia.bamboo.user.phone

import common.user.mvp.MvpZtBaseUser
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CheckPhoneNoExistCallback(
    private val continuation: Continuation<MvpZtBaseUser.CheckPhoneNoExistRsp>
) : RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req, response)
        val result = response.parse(MvpZtBaseUser.CheckPhoneNoExistRsp.getDefaultInstance()) as MvpZtBaseUser.CheckPhoneNoExistRsp
        continuation.resume(result)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        // The error's type, code and message are copied into the exception, and the ErrorResponse
        // itself is attached to it as well.
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }

}
