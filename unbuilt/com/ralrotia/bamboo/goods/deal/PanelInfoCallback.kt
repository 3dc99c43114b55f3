package com.ralrotia.bamboo.goods.deal

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import network.client.core.NetCallback
import network.client.core.NetError
import network.client.core.NetRequest
import network.client.core.NetResponse
import xplan.zz.order.fcgi.FcgiZzOrder

/**
 * This is the same bridge for the end-page panel query. Only one of onSuccess or onFailure may run
 * per request.
 */
class PanelInfoCallback(private val continuation: Continuation<FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp>) : NetCallback {
    override fun onSuccess(req: NetRequest, rsp: NetResponse) {
        InterceptorRegistry.dispatchResponse(req, rsp)
        // The default instance tells parse which message type to decode. The cast relies on it
        // returning that type.
        val pb = rsp.parse(FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp.getDefaultInstance()) as FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp
        continuation.resume(pb)
    }

    override fun onFailure(req: NetRequest, err: NetError) {
        InterceptorRegistry.dispatchError(req, err)
        // The caller of getGoodsBuyPanelInfo receives this ApiException as a thrown exception.
        continuation.resumeWithException(ApiException(err.errorCode, err.errorMessage, err.errorInfo, err))
    }
}
