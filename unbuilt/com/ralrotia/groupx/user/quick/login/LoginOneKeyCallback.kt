package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.base.net.NetCallback
import app.base.net.NetError
import app.base.net.NetRequest
import app.base.net.NetResponse
import common.login.mvp.MvpZtBaseLogin
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the suspended getPhoneNumberWithToken call; only one callback may fire per request.
 */
class LoginOneKeyCallback(private val continuation: Continuation<MvpZtBaseLogin.GetLoginOneKeyListRsp>) : NetCallback {
    override fun onSuccess(request: NetRequest, response: NetResponse) {
        // 通过拦截器分发响应
        InterceptorRegistry.dispatchResponse(request, response)

        // A failed cast throws here, and the caller is never resumed.
        val loginOneKeyList = response.parseBody(MvpZtBaseLogin.GetLoginOneKeyListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetLoginOneKeyListRsp

        continuation.resume(loginOneKeyList)


    }

    override fun onError(request: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(request, response)
        // Interceptors see the error before the caller receives it as ApiException.
        continuation.resumeWithException(
            ApiException(
                response.code,
                response.message,
                response.subCode,
                response
            )
        )
    }

}
