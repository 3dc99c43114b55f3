package com.ralrotia.bamboo.user.phone

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import framework.base.network.NetCallback
import framework.base.network.NetError
import framework.base.network.NetRequest
import framework.base.network.NetResponse
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges NetCallback to a suspended changeUserPhone. A continuation may be resumed only once, so
 * a second callback for the same request would throw IllegalStateException.
 */
internal class ChangeUserPhoneCallback(
    private val continuation: Continuation<FcgiZzUserInfo.ChangeUserPhoneRsp>
) : NetCallback {

    override fun onSuccess(req: NetRequest, response: NetResponse) {
        // Interceptors see the response before it is parsed.
        InterceptorRegistry.dispatchResponse(req, response)
        val result = response.parse(FcgiZzUserInfo.ChangeUserPhoneRsp.getDefaultInstance()) as FcgiZzUserInfo.ChangeUserPhoneRsp
        continuation.resume(result)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req, response)
        // The code, message and detail are copied, and the NetError itself is kept as the last
        // argument.
        continuation.resumeWithException(ApiException(response.code, response.message, response.detail, response))
    }

}
