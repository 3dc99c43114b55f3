/*
 * Turns the network layer's callbacks into the result of a suspended coroutine for the
 * receiver-info query. The request's interceptors are notified first. A success is parsed into a
 * QueryReceiverInfoRsp and resumed as a normal value. A failure is resumed as an exception.
 */
package com.ralrotia.bamboo.user.info

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryReceiverInfoRsp

/**
 * Holds the continuation of one suspended call, so each instance serves a single request and may
 * resume it only once.
 */
class ReceiverInfoCallback(
    private val continuation: Continuation<QueryReceiverInfoRsp>
) : RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        // Interceptors see the raw response before it is parsed, so they run even if parsing or
        // the cast below throws.
        InterceptorRegistry.dispatchResponse(req, response)
        // The default instance serves as the prototype that tells parse which message type to
        // build.
        val rsp = response.parse(QueryReceiverInfoRsp.getDefaultInstance()) as QueryReceiverInfoRsp
        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, error: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, error)
        // The caller receives this as a thrown ApiException carrying the type, code, message and
        // the original error.
        continuation.resumeWithException(ApiException(error.type, error.code, error.msg, error))
    }

}
