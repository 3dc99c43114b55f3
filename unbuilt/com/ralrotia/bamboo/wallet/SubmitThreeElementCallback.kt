package com.ralrotia.bamboo.wallet

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import com.base.network.NetCallback
import com.base.network.NetError
import com.base.network.NetRequest
import com.base.network.NetResponse
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Completes submitThreeElementInfo. Do not reuse an instance, because a second resume on the same
 * continuation throws.
 */
internal class SubmitThreeElementCallback(
    private val continuation: Continuation<FcgiZzUserInfo.SubmitThreeElementInfoRsp>,
) : NetCallback {
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        // Response interceptors run before parsing, just as on the failure path.
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.SubmitThreeElementInfoRsp.getDefaultInstance()) as FcgiZzUserInfo.SubmitThreeElementInfoRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req,response)
        // Failure reaches the caller as an ApiException built from the NetError fields.
        continuation.resumeWithException(
            ApiException(
            response.code,
            response.msg,
            response.subCode,
                response
            ))
    }

}
