/*
 * Bridges a network callback to a suspended coroutine for the public wallet-list query:
 * queryOpenWalletList passes in its continuation, and onSuccess or onFailure later resumes it with
 * a parsed FcgiQueryWalletListRsp or an ApiException.
 */
package com.ralrotia.bamboo.wallet

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PublicWalletListCallback(
    private val continuation: Continuation<FcgiZzUserInfo.FcgiQueryWalletListRsp>,
) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        // Dispatching first lets registered interceptors handle the raw response before parsing
        // and before the waiting caller resumes.
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.FcgiQueryWalletListRsp.getDefaultInstance()) as FcgiZzUserInfo.FcgiQueryWalletListRsp;
        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req,response)
        continuation.resumeWithException(
            ApiException(
                response.type,
                response.code,
                response.msg,
                response
            )
        )
    }
}
