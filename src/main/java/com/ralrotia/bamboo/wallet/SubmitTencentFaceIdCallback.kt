/*
 * Completes submitTencentCloudFaceId, the only encrypted request in WalletServerIml. onSuccess
 * parses the reply into SubmitTencentCloudFaceIdRsp and resumes the caller with it, while
 * onFailure resumes the caller with an ApiException built from the ErrorResponse.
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

internal class SubmitTencentFaceIdCallback(
    private val continuation: Continuation<FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp>,
) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        // Interceptors are notified before the continuation resumes, so they run ahead of any code
        // after the awaiting call.
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp.getDefaultInstance()) as FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req,response)
        continuation.resumeWithException(
            ApiException(
                response.type,
                response.code,
                response.msg,
                response
            )
        )
    }
}
