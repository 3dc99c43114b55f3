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
 * Resumes the caller of queryPublicWalletList. Use one instance per request, since resuming a
 * continuation twice throws IllegalStateException.
 */
internal class PublicWalletListCallback(
    private val continuation: Continuation<FcgiZzUserInfo.FcgiQueryWalletListRsp>,
) : NetCallback {
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.FcgiQueryWalletListRsp.getDefaultInstance()) as FcgiZzUserInfo.FcgiQueryWalletListRsp;
        continuation.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req,response)
        // Failure surfaces as ApiException at the suspension point, keeping code, msg, subCode and
        // the raw NetError.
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
