/*
 * Turns the purchase-end panel query callback into a coroutine result. On success it lets
 * interceptors see the response, parses it as QueryPurchaseEndPagePanelInfoRsp and resumes the
 * caller. On failure it lets interceptors see the error and resumes the caller with an
 * ApiException.
 */
package com.ralrotia.bamboo.goods.deal

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import xplan.zz.order.fcgi.FcgiZzOrder

class PanelInfoCallback(private val continuation: Continuation<FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp>) : RequestCallback {
    override fun onSuccess(req: Request, rsp: Response) {
        InterceptorRegistry.dispatchResponse(req, rsp)
        val pb = rsp.parse(FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp.getDefaultInstance()) as FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp
        continuation.resume(pb)
    }

    override fun onFailure(req: Request, err: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, err)
        // The original ErrorResponse is passed into the exception, so callers can still read it
        // after catching.
        continuation.resumeWithException(ApiException(err.type, err.code, err.msg, err))
    }
}
