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
 * Feeds queryWalletList; its parsing matches PublicWalletListCallback, but it is kept as a
 * separate class per endpoint.
 */
internal class WalletListCallback(
    private val continuation: Continuation<FcgiZzUserInfo.FcgiQueryWalletListRsp>,
) : NetCallback {
    override fun onSuccess(req: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchResponse(req,response)
        // The default instance serves as the parse prototype; the cast matches the continuation's
        // declared type.
        val rsp = response.parse(FcgiZzUserInfo.FcgiQueryWalletListRsp.getDefaultInstance()) as FcgiZzUserInfo.FcgiQueryWalletListRsp;
        continuation.resume(rsp)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req,response)
        // Failure becomes an ApiException thrown at the suspension point.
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
