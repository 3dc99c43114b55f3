package com.ralrotia.groupx.user.manager

import common.login.mvp.MvpZtBaseLogin
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import framework.base.rpc.RpcCallback
import framework.base.rpc.RpcError
import framework.base.rpc.RpcRequest
import framework.base.rpc.RpcResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Resumes the suspended logout call exactly once, with the parsed reply or with an ApiException.
 */
class LogoutCallback(private val continuation: Continuation<MvpZtBaseLogin.LogoutRsp>) : RpcCallback {

    override fun onSuccess(req: RpcRequest, response: RpcResponse) {
        // Interceptors run before the caller resumes, so their handling of the logout reply comes
        // first.
        InterceptorRegistry.dispatchResponse(req, response)
        continuation.resumeWith(Result.success(response.parse(MvpZtBaseLogin.LogoutRsp.getDefaultInstance()) as MvpZtBaseLogin.LogoutRsp))
    }

    override fun onFailure(req: RpcRequest, response: RpcError) {
        InterceptorRegistry.dispatchError(req, response)
        // The raw RpcError travels inside the ApiException along with code, detail and message.
        continuation.resumeWithException(ApiException(response.code, response.detail, response.message, response))
    }
}
