/*
 * Turns the reply to submitThreeElementInfo, which sends name, ID card number and phone, into a
 * result for the suspended caller: a SubmitThreeElementInfoRsp on success, or an ApiException
 * built from the ErrorResponse on failure.
 */
package com.ralrotia.bamboo.wallet

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SubmitThreeElementCallback(
    private val continuation: Continuation<FcgiZzUserInfo.SubmitThreeElementInfoRsp>,
) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.SubmitThreeElementInfoRsp.getDefaultInstance()) as FcgiZzUserInfo.SubmitThreeElementInfoRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req,response)
        // resumeWithException makes the awaiting call throw this ApiException, which is built from
        // type, code, msg and the ErrorResponse itself.
        continuation.resumeWithException(
            ApiException(
            response.type,
            response.code,
            response.msg,
                response
            ))
    }

}
