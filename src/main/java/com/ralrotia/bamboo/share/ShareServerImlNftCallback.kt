/*
 * Carries the result of the NFT share detail request back to the suspended coroutine. On success,
 * interceptors see the response first, and the body is then parsed as a share detail response and
 * resumed. On failure, interceptors see the error, and an ApiException carrying its type, code and
 * message is resumed.
 */
package com.ralrotia.bamboo.share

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

class ShareServerImlNftCallback(private val continuation: Continuation<FcgiZzUserInfo.FcgiOpenShareDetailRsp>):
    RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(request, response)
        val rsp = response.parse(FcgiZzUserInfo.FcgiOpenShareDetailRsp.getDefaultInstance()) as FcgiZzUserInfo.FcgiOpenShareDetailRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        val error = ApiException(response.type, response.code, response.msg, response)
        // The awaiting suspend call rethrows this exception to its caller.
        continuation.resumeWithException(error)
    }
}
