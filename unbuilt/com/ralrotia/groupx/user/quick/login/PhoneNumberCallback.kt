package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import common.login.mvp.MvpZtBaseLogin
import app.net.client.NetCallback
import app.net.client.NetError
import app.net.client.NetRequest
import app.net.client.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges the network callback to the suspended getPhoneNumberWithToken call; a second resume on
 * the same continuation would throw.
 */
class PhoneNumberCallback(private val continuation: Continuation<MvpZtBaseLogin.GetLoginOneKeyListRsp>) :
    NetCallback {
    override fun onSuccess(request: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchResponse(request, response)
        continuation.resume(
            response.parse(
                MvpZtBaseLogin.GetLoginOneKeyListRsp.getDefaultInstance()
            ) as MvpZtBaseLogin.GetLoginOneKeyListRsp
        )
    }

    override fun onError(request: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(request, response)
        // The error reaches the caller at its suspension point as an ApiException carrying the
        // code, type, message and the NetError itself.
        continuation.resumeWithException(
            ApiException(
                response.code,
                response.type,
                response.msg,
                response
            )
        )
    }
}
