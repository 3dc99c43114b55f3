/*
 * Serves queryWalletList on the zz/userwallet path. It matches PublicWalletListCallback line for
 * line, and each of the two FcgiQueryWalletList endpoints gets its own class.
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

internal class WalletListCallback(
    private val continuation: Continuation<FcgiZzUserInfo.FcgiQueryWalletListRsp>,
) : RequestCallback {
    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req,response)
        val rsp = response.parse(FcgiZzUserInfo.FcgiQueryWalletListRsp.getDefaultInstance()) as FcgiZzUserInfo.FcgiQueryWalletListRsp;
        // A continuation from suspendCoroutine may be resumed only once, since a second resume
        // throws IllegalStateException, so a request must report success or failure, not both.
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
