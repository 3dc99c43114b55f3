/*
 * Connects a NetClient RequestCallback to a suspended coroutine for the showroom NFT query.
 * Interceptors see the outcome first, then the continuation resumes, with the parsed response on
 * success or an ApiException on failure. Each instance wraps one continuation, which must be
 * resumed once only.
 */
package com.ralrotia.bamboo.unity

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryShowroomNFTListRsp
import kotlin.coroutines.Continuation

class QueryShowroomCallback(private val continuation: Continuation<QueryShowroomNFTListRsp>): RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(request, response)
        // The default instance tells parse which message type to build. The result is cast back to
        // the concrete type.
        val data = response.parse(QueryShowroomNFTListRsp.getDefaultInstance()) as QueryShowroomNFTListRsp
        continuation.resumeWith(Result.success(data))
    }

    override fun onFailure(request: Request, response: ErrorResponse) {
        // Interceptors see the error before the coroutine is resumed.
        InterceptorRegistry.dispatchError(request, response)
        // The failure is rethrown at the suspension point as ApiException, keeping the ErrorResponse as
        // its cause.
        continuation.resumeWith(
            Result.failure(
                ApiException(
                    response.type,
                    response.code,
                    response.msg,
                    response
                )
            )
        )
    }
}
