/*
 * Completes a suspended modify-pay-password call from the network callback: a successful reply is
 * parsed as ModifyPayPasswordRsp and returned, and an error becomes an ApiException thrown in the
 * caller.
 */
package com.ralrotia.bamboo.wallet.transaction.password

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.zz.user.fcgi.FcgiZzUserInfo.ModifyPayPasswordRsp

class ModifyPayPasswordCallback(private val continuation: Continuation<ModifyPayPasswordRsp>) : RequestCallback {
    override fun onSuccess(req: Request, rsp: Response) {
        // Response interceptors are notified before parsing.
        InterceptorRegistry.dispatchResponse(req, rsp)
        val response = rsp.parse(ModifyPayPasswordRsp.getDefaultInstance()) as ModifyPayPasswordRsp
        continuation.resume(response)
    }

    override fun onFailure(req: Request, err: ErrorResponse) {
        // Error interceptors are notified before the exception reaches the waiting coroutine.
        InterceptorRegistry.dispatchError(req, err)
        continuation.resumeWithException(ApiException(err.type, err.code, err.msg, err))
    }
}
