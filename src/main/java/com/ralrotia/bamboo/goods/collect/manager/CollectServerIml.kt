/*
 * Wraps nine server queries about collection items (details, trade records, item counts and
 * owned-item lists) as suspend functions over a callback-based network client. Each method builds
 * a protobuf request body, attaches a callback that holds the coroutine's continuation, passes the
 * request through InterceptorRegistry.dispatchRequest and then hands it to NetClient.send. When
 * the network layer answers, the callback runs the matching interceptor hook and resumes the
 * suspended caller with either the parsed response or an ApiException. Most queries come in pairs
 * that differ in path prefix (zz/userwallet versus zz/public) and sometimes in whether a uid is
 * sent.
 */
package com.ralrotia.bamboo.goods.collect.manager

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.NetClient
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiGetUserNFTCountReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiGetUserNFTCountRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiQueryNFTDetailByOrderIDReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiQueryNFTDetailReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiQueryNFTDetailRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiQueryOwnNFTReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiQueryOwnNFTRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetTransactionRecordListReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetTransactionRecordListRsp
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Every method follows the same order: build the Request, disable retry, set the body, set the
 * callback, run request interceptors, send. The callback is the only place the continuation is
 * resumed, so a method returns only once its callback fires.
 */
class CollectServerIml : CollectServer {
    /**
     * Looks up one item by its id on the userwallet path. Only the id is sent; no uid is set on
     * the body.
     */
    override suspend fun queryCollectDetail(id: Long): FcgiQueryNFTDetailRsp =
        suspendCoroutine { c ->
            val req = Request("zz/userwallet/FcgiQueryNFTDetail")
            // Retry is switched off for this request. The callback resumes a suspendCoroutine
            // continuation, and resuming such a continuation a second time throws
            // IllegalStateException, so the caller gets one outcome per call.
            req.isRetryEnabled = false
            val body = FcgiQueryNFTDetailReq.newBuilder()
            body.id = id
            req.body = body.build()
            req.callback = NftDetailCallback(c)
            // Interceptors see the finished request, with body and callback already set, before
            // NetClient.send runs. Moving this call after send would let them act only once the
            // request had already been handed to the client.
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    /**
     * Public-path counterpart of queryCollectDetailByOrder. It sends both an order id and a uid,
     * while the userwallet version sends only the order id. Its reply goes through
     * OpenNftDetailCallback.
     */
    override suspend fun queryOpenCollectDetailByOrder(
        orderId: Long,
        uid: Long,
    ): FcgiQueryNFTDetailRsp = suspendCoroutine { c ->
        val req = Request("zz/public/FcgiQueryNFTDetailByOrderID")
        req.isRetryEnabled = false
        val body = FcgiQueryNFTDetailByOrderIDReq.newBuilder()
        body.orderID = orderId
        body.uid = uid
        req.body = body.build()
        req.callback = OpenNftDetailCallback(c)
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    /**
     * Fetches the transaction records for an order on the userwallet path. Its body type and
     * fields are the same as queryOpenCollectTradeHistory's; only the path and callback class
     * differ.
     */
    override suspend fun queryCollectTradeHistory(orderId: Long): GetTransactionRecordListRsp =
        suspendCoroutine { c ->
            val req = Request("zz/userwallet/GetTransactionRecordList")
            req.isRetryEnabled = false
            val body = GetTransactionRecordListReq.newBuilder()
            body.orderID = orderId
            req.body = body.build()
            req.callback = TradeHistoryCallback(c)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    /**
     * Public-path twin of queryCollectTradeHistory. It also sends only the order id, with no uid.
     */
    override suspend fun queryOpenCollectTradeHistory(orderId: Long): GetTransactionRecordListRsp =
        suspendCoroutine { c ->
            val req = Request("zz/public/GetTransactionRecordList")
            req.isRetryEnabled = false
            val body = GetTransactionRecordListReq.newBuilder()
            body.orderID = orderId
            req.body = body.build()
            req.callback = OpenTradeHistoryCallback(c)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    /**
     * Asks for a user's item count by uid on the userwallet path, and decodes the reply as
     * FcgiGetUserNFTCountRsp.
     */
    override suspend fun queryCollectNftCount(uid: Long): FcgiGetUserNFTCountRsp =
        suspendCoroutine { c ->
            val req = Request("zz/userwallet/FcgiGetUserNFTCount")
            req.isRetryEnabled = false
            val body = FcgiGetUserNFTCountReq.newBuilder()
            body.uid = uid
            req.body = body.build()
            req.callback = NftCountCallback(c)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    /**
     * Looks up item detail by order id on the userwallet path. It reuses the request type of the
     * public variant but leaves uid unset.
     */
    override suspend fun queryCollectDetailByOrder(orderId: Long): FcgiQueryNFTDetailRsp =
        suspendCoroutine { c ->
            val req = Request("zz/userwallet/FcgiQueryNFTDetailByOrderID")
            req.isRetryEnabled = false
            val body = FcgiQueryNFTDetailByOrderIDReq.newBuilder()
            body.orderID = orderId
            req.body = body.build()
            req.callback = NftDetailByOrderIdCallback(c)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    /**
     * Public-path count query, with the same body as queryCollectNftCount. The uid names whose
     * items are counted.
     */
    override suspend fun queryOpenNftCount(uid: Long): FcgiGetUserNFTCountRsp =
        suspendCoroutine { c ->
            val req = Request("zz/public/FcgiGetUserNFTCount")
            req.isRetryEnabled = false
            val body = FcgiGetUserNFTCountReq.newBuilder()
            body.uid = uid
            req.body = body.build()
            req.callback = OpenNftCountCallback(c)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    /**
     * Pages through a user's items on the public path. The cursor and limit are passed through
     * unchanged, and the uid selects the owner.
     */
    override suspend fun queryOpenCollectList(
        cursor: Long,
        limit: Int,
        uid: Long,
    ): FcgiQueryOwnNFTRsp = suspendCoroutine { c ->
        val req = Request("zz/public/FcgiQueryOwnNFT")
        req.isRetryEnabled = false
        val body = FcgiQueryOwnNFTReq.newBuilder()
        body.cursor = cursor
        body.limit = limit
        body.uid = uid
        req.body = body.build()
        req.callback = OpenCollectionListCallback(c)
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    /**
     * Userwallet list query taking a cursor and limit. Unlike queryOpenCollectList, it sets no uid
     * on the body.
     */
    override suspend fun queryCollectList(cursor: Long, limit: Int): FcgiQueryOwnNFTRsp =
        suspendCoroutine { c ->
            val req = Request("zz/userwallet/FcgiQueryOwnNFT")
            req.isRetryEnabled = false
            val body = FcgiQueryOwnNFTReq.newBuilder()
            body.cursor = cursor
            body.limit = limit
            req.body = body.build()
            req.callback = CollectionListCallback(c)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    /**
     * Completes queryCollectList. Each callback class owns exactly one continuation, and a new
     * instance is created per request, so replies for different calls never share state.
     */
    class CollectionListCallback(
        private val cont: Continuation<FcgiQueryOwnNFTRsp>,
    ) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            // Response interceptors run before parsing. This way they see the raw Response even if
            // decoding later fails.
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(FcgiQueryOwnNFTRsp.getDefaultInstance()) as FcgiQueryOwnNFTRsp
            cont.resumeWith(Result.success(rsp))
        }

        /**
         * Error interceptors are notified first. The caller is then resumed with an ApiException
         * carrying the error's type, code, message and the full ErrorResponse, so a try/catch
         * around the suspend call receives these details.
         */
        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Completes queryOpenCollectList and decodes the same FcgiQueryOwnNFTRsp type as
     * CollectionListCallback.
     */
    class OpenCollectionListCallback(
        private val cont: Continuation<FcgiQueryOwnNFTRsp>,
    ) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(FcgiQueryOwnNFTRsp.getDefaultInstance()) as FcgiQueryOwnNFTRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Completes queryCollectNftCount by parsing FcgiGetUserNFTCountRsp. Failures become
     * ApiException in the same way as in every other callback here.
     */
    class NftCountCallback(private val cont: Continuation<FcgiGetUserNFTCountRsp>) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(FcgiGetUserNFTCountRsp.getDefaultInstance()) as FcgiGetUserNFTCountRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Completes queryOpenNftCount. Its behaviour matches NftCountCallback.
     */
    class OpenNftCountCallback(private val cont: Continuation<FcgiGetUserNFTCountRsp>) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(FcgiGetUserNFTCountRsp.getDefaultInstance()) as FcgiGetUserNFTCountRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Completes queryCollectDetailByOrder and yields the same FcgiQueryNFTDetailRsp type as the
     * id-based detail query.
     */
    class NftDetailByOrderIdCallback(
        private val cont: Continuation<FcgiQueryNFTDetailRsp>,
    ) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(FcgiQueryNFTDetailRsp.getDefaultInstance()) as FcgiQueryNFTDetailRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Used by queryOpenCollectDetailByOrder, the only public detail query. It parses
     * FcgiQueryNFTDetailRsp.
     */
    class OpenNftDetailCallback(
        private val cont: Continuation<FcgiQueryNFTDetailRsp>,
    ) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(FcgiQueryNFTDetailRsp.getDefaultInstance()) as FcgiQueryNFTDetailRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Completes queryCollectDetail, the lookup by item id.
     */
    class NftDetailCallback(
        private val cont: Continuation<FcgiQueryNFTDetailRsp>,
    ) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(FcgiQueryNFTDetailRsp.getDefaultInstance()) as FcgiQueryNFTDetailRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Completes queryOpenCollectTradeHistory by parsing GetTransactionRecordListRsp.
     */
    class OpenTradeHistoryCallback(
        private val cont: Continuation<GetTransactionRecordListRsp>,
    ) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(GetTransactionRecordListRsp.getDefaultInstance()) as GetTransactionRecordListRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }
    }

    /**
     * Completes queryCollectTradeHistory and shares its parse target with
     * OpenTradeHistoryCallback.
     */
    class TradeHistoryCallback(
        private val cont: Continuation<GetTransactionRecordListRsp>,
    ) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            val rsp =
                response.parse(GetTransactionRecordListRsp.getDefaultInstance()) as GetTransactionRecordListRsp
            cont.resumeWith(Result.success(rsp))
        }

        override fun onFailure(req: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWith(
                Result.failure(
                    ApiException(
                        response.type,
                        response.code,
                        response.msg,
                        response
                    )
                )
            )
        }

    }

    /**
     * Holds one shared instance, created when the companion object is first accessed.
     */
    companion object {
        /**
         * The instance is exposed as the CollectServer interface, so callers depend only on the
         * interface's methods.
         */
        val instance: CollectServer = CollectServerIml()
    }
}
