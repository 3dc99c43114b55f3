/*
 * Resumes the coroutine suspended in queryTencentCloudFaceId: a successful response is parsed into
 * QueryTencentCloudFaceIdRsp, and a failure becomes an ApiException thrown at the await point.
 * Each instance wraps one continuation, so it must receive a single onSuccess or onFailure call.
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

internal class QueryTencentFaceIdCallback(
    private val continuation: Continuation<FcgiZzUserInfo.QueryTencentCloudFaceIdRsp>,
) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.QueryTencentCloudFaceIdRsp.getDefaultInstance()) as FcgiZzUserInfo.QueryTencentCloudFaceIdRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        // Interceptors get the error first; only then does the caller receive the type, code and
        // msg on the thrown ApiException.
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
