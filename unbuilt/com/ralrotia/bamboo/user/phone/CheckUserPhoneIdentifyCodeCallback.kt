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
 * Resumes a suspended checkUserPhoneWithCode call. Any failure reaches the caller as an
 * ApiException thrown at the suspension point.
 */
internal class CheckUserPhoneIdentifyCodeCallback(
    private val continuation: Continuation<FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp>
) : NetCallback {

    override fun onSuccess(req: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchResponse(req, response)
        val result = response.parse(FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp.getDefaultInstance()) as FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp
        continuation.resume(result)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        // Interceptors see the error before the caller is resumed.
        InterceptorRegistry.dispatchError(req, response)
        continuation.resumeWithException(ApiException(response.code, response.message, response.detail, response))
    }

}
