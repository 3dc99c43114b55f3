package com.ralrotia.bamboo.goods.message.nft

import app.http.HttpCallback
import app.http.HttpError
import app.http.HttpRequest
import app.http.HttpResponse
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListRsp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NftMessageCallback(private val c: Continuation<GetNFTMessageListRsp>) : HttpCallback {
    override fun onSuccess(request: HttpRequest, response: HttpResponse) {
        // Interceptors see the raw response before its body is parsed.
        InterceptorRegistry.dispatchResponse(request,response)
        val rsp =
            response.parseBody(GetNFTMessageListRsp.getDefaultInstance()) as GetNFTMessageListRsp
        // Each callback must resume the continuation once; a second resume throws
        // IllegalStateException.
        c.resume(rsp)
    }

    override fun onFailure(request: HttpRequest, response: HttpError) {
        InterceptorRegistry.dispatchError(request,response)
        // The suspending caller receives the HTTP failure as this ApiException.
        val ex = ApiException(response.code, response.message, response.detail, response)
        c.resumeWithException(ex)
    }
}
