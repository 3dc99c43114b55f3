package com.ralrotia.bamboo.user.phone

import common.user.mvp.MvpZtBaseUser
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import framework.base.network.NetCallback
import framework.base.network.NetError
import framework.base.network.NetRequest
import framework.base.network.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended checkPhoneExist call exactly once, with either the parsed response or an
 * ApiException.
 */
internal class CheckPhoneNoExistCallback(
    private val continuation: Continuation<MvpZtBaseUser.CheckPhoneNoExistRsp>
) : NetCallback {

    override fun onSuccess(req: NetRequest, response: NetResponse) {
        InterceptorRegistry.dispatchResponse(req, response)
        // The default instance selects the message type to parse; the cast throws
        // ClassCastException if another type comes back.
        val result = response.parse(MvpZtBaseUser.CheckPhoneNoExistRsp.getDefaultInstance()) as MvpZtBaseUser.CheckPhoneNoExistRsp
        continuation.resume(result)
    }

    override fun onFailure(req: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(req, response)
        continuation.resumeWithException(ApiException(response.code, response.message, response.detail, response))
    }

}
