/*
 * Completes a suspended identify-code check. The interceptor registry sees the response or error
 * first. The continuation is then resumed with a parsed CheckUserPhoneIdentifyCodeRsp on success
 * or with an ApiException on failure.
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

internal class CheckUserPhoneIdentifyCodeCallback(
    private val continuation: Continuation<FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp>
) : RequestCallback {

    /**
     * The continuation comes from suspendCoroutine, so it may be resumed only once; a second
     * resume from either method would throw IllegalStateException.
     */
    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req, response)
        val result = response.parse(FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp.getDefaultInstance()) as FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp
        continuation.resume(result)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }

}
