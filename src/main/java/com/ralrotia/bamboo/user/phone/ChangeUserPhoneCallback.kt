/*
 * Connects the callback-based network client to a coroutine for the phone-change call. A
 * successful response is parsed into a ChangeUserPhoneRsp and resumes the waiting caller. A
 * failure resumes the caller with an ApiException.
 */
package com.ralrotia.bamboo.user.phone

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ChangeUserPhoneCallback(
    private val continuation: Continuation<FcgiZzUserInfo.ChangeUserPhoneRsp>
) : RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req, response)
        // The default instance tells parse which message type to decode, and the cast narrows the
        // returned value to that type.
        val result = response.parse(FcgiZzUserInfo.ChangeUserPhoneRsp.getDefaultInstance()) as FcgiZzUserInfo.ChangeUserPhoneRsp
        continuation.resume(result)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }

}
