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
 * Use one instance per request, because the continuation may be resumed only once.
 */
internal class QueryTencentFaceIdCallback(
    private val continuation: Continuation<FcgiZzUserInfo.QueryTencentCloudFaceIdRsp>,
) : NetCallback {
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        // Interceptors see the raw response before it is parsed.
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.QueryTencentCloudFaceIdRsp.getDefaultInstance()) as FcgiZzUserInfo.QueryTencentCloudFaceIdRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req,response)
        // Rethrown in queryTencentFaceId's caller as ApiException carrying code, msg, subCode and
        // the original NetError.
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
