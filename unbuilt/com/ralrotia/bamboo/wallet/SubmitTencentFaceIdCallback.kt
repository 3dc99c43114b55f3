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
 * Resumes submitTencentCloudFaceId exactly once, with either the parsed response or an
 * ApiException.
 */
internal class SubmitTencentFaceIdCallback(
    private val continuation: Continuation<FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp>,
) : NetCallback {
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        // Interceptors run on both paths before the continuation resumes.
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp.getDefaultInstance()) as FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req,response)
        // code, msg and subCode are copied out, and the NetError itself is kept as the last
        // argument.
        continuation.resumeWithException(
            ApiException(
                response.code,
                response.msg,
                response.subCode,
                response
            )
        )
    }
}
