/*
 * Sends the PresentNFT request and turns its callback into a suspend function. presentNFT builds a
 * protobuf request, attaches a PresentCallback holding the continuation, runs the request
 * interceptors and sends. The callback runs the response or error interceptors, then resumes with
 * the parsed response or an ApiException.
 */
package com.ralrotia.bamboo.goods.present.nft

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.NetClient
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import xplan.zz.user.fcgi.FcgiZzUserInfo.PresentNFTReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.PresentNFTRsp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NFTPresentServerImpl : NFTPresentServer {

    companion object {
        /**
         * One shared instance, since the class holds no state.
         */
        val instance: NFTPresentServer = NFTPresentServerImpl()
    }

    override suspend fun presentNFT(nftId: Long, receiver: String, payPassword: String): PresentNFTRsp =
        suspendCoroutine { c ->
            val request = Request("zz/userwallet/PresentNFT")
            // Retries are off, so each call sends the gift with the pay password only once.
            request.isRetryEnabled = false
            request.body = PresentNFTReq.newBuilder().setNftID(nftId).setReceiver(receiver)
                .setPayPassword(payPassword).build()
            request.callback = PresentCallback(c)
            // Interceptors see the request before NetClient.send runs.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }

    class PresentCallback(private val c: Continuation<PresentNFTRsp>) : RequestCallback {
        override fun onSuccess(request: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(request, response)
            // The response is parsed using the default PresentNFTRsp as the prototype, and the
            // result is cast back to that type.
            c.resume(response.parse(PresentNFTRsp.getDefaultInstance()) as PresentNFTRsp)
        }

        override fun onFailure(request: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(request, response)
            // The error's type, code and message go into ApiException, which propagates out of
            // presentNFT to its callers.
            c.resumeWithException(ApiException(response.type, response.code, response.msg, response))
        }
    }
}
