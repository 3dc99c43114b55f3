/*
 * Sends the home page cards request and turns its callback into a suspend result. getGoodsMainPage
 * builds the request with retries off and a protobuf body, passes it to the request interceptors,
 * then sends it; GoodsMainResponseCallback later resumes the suspended caller with the parsed
 * response or an ApiException. Each request gets its own callback holding that call's
 * continuation, which must be resumed only once.
 */
package com.ralrotia.bamboo.goods.main.home

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.NetClient
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import xplan.zz.goods.mvp.MvpZzGoods.GetGoodsHomePageCardsReq
import xplan.zz.goods.mvp.MvpZzGoods.GetGoodsHomePageCardsRsp

class GoodsMainServerIml : GoodsMainServer {
    companion object{
        /**
         * One shared instance, created when the class is initialized.
         */
        private val instance:GoodsMainServer = GoodsMainServerIml()
        fun getInstance() = instance
    }
    /**
     * suspendCoroutine ignores cancellation, so the caller waits until a callback fires.
     */
    override suspend fun getGoodsMainPage(cursor: Int, limit: Int): GetGoodsHomePageCardsRsp =
        suspendCoroutine { con ->
            val request = Request("zz/goods/GetGoodsHomePageCards")
            request.setRetryEnabled(false)
            request.setBody(GetGoodsHomePageCardsReq.newBuilder().run {
                // The right-hand cursor is the function parameter, since parameters take
                // precedence over the builder's members.
                this.cursor = cursor
                this.limit = limit
                build()
            })
            request.setCallback(GoodsMainResponseCallback(con))

            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }


    class GoodsMainResponseCallback(private val con: Continuation<GetGoodsHomePageCardsRsp>) : RequestCallback {
        override fun onSuccess(request: Request, response: Response) {
            // Interceptors see the response before it is parsed.
            InterceptorRegistry.dispatchResponse(request, response)
            val getModifyPidRsp: GetGoodsHomePageCardsRsp =
                response.parse(GetGoodsHomePageCardsRsp.getDefaultInstance()) as GetGoodsHomePageCardsRsp
            con.resume(getModifyPidRsp)
        }

        override fun onFailure(request: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(request, response)
            // Failures resume with an ApiException carrying the type, code and message.
            con.resumeWithException(
                ApiException(
                    response.type,
                    response.code,
                    response.msg,
                    response
                )
            )
        }
    }
}
