/*
 * Sends a redeem-code exchange to the order endpoint and suspends the caller until the network
 * callback answers. exchangeByCode builds a protobuf request for the uid and code, attaches an
 * ExchangeCallback that wraps the coroutine continuation, runs the registry's request hook, and
 * then hands the request to NetClient. The callback runs the registry's response or error hook
 * before it resumes the continuation, with either the parsed response or an ApiException.
 */
package com.ralrotia.bamboo.goods.exchange

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.NetClient
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import xplan.zz.order.fcgi.FcgiZzOrder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GoodsExchangeServerImpl : GoodsExchangeServer {

    companion object {
        /**
         * A single eagerly created instance is shared by all callers through getInstance.
         */
        private val instance: GoodsExchangeServer = GoodsExchangeServerImpl()

        fun getInstance(): GoodsExchangeServer {
            return instance
        }
    }

    override suspend fun exchangeByCode(uid: Long, redeemCode: String): FcgiZzOrder.ExchangeByRedeemCodeRsp {
        // A continuation resumes only once, so the network layer must call only one of onSuccess
        // or onFailure, and only once per request.
        return suspendCoroutine { cont ->
            val request = Request("zz/order/exchangebyredeemcode").apply {
                setRetryEnabled(false)
                setBody(FcgiZzOrder.ExchangeByRedeemCodeReq.newBuilder().apply {
                    setUID(uid)
                    setRedeemCode(redeemCode)
                }.build())
                setCallback(ExchangeCallback(cont))
            }
            // The request hook runs before sending, so interceptors see the fully built request.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

    private class ExchangeCallback(
        private val continuation: Continuation<FcgiZzOrder.ExchangeByRedeemCodeRsp>
    ) : RequestCallback {
        override fun onSuccess(request: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(request, response)
            val rspData = response.parse(FcgiZzOrder.ExchangeByRedeemCodeRsp.getDefaultInstance())
            continuation.resume(rspData as FcgiZzOrder.ExchangeByRedeemCodeRsp)
        }

        override fun onFailure(request: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(request, response)
            continuation.resumeWithException(
                ApiException(response.type, response.code, response.msg, response)
            )
        }
    }
}
