/*
 * Bridges the network callback for the NFT message list request into a suspended coroutine:
 * success parses the body and resumes with it, and failure resumes with an exception.
 */
package com.ralrotia.bamboo.goods.message.nft

import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListRsp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NftMessageCallback(private val c: Continuation<GetNFTMessageListRsp>) : RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        // Interceptors see the raw response before it is parsed.
        InterceptorRegistry.dispatchResponse(request,response)
        val rsp =
            response.parse(GetNFTMessageListRsp.getDefaultInstance()) as GetNFTMessageListRsp
        // Resume only once, because a second resume on this continuation throws
        // IllegalStateException.
        c.resume(rsp)
    }

    override fun onFailure(request: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(request,response)
        // The suspending caller receives the failure as this ApiException.
        val ex = ApiException(response.type, response.code, response.msg, response)
        c.resumeWithException(ex)
    }
}
