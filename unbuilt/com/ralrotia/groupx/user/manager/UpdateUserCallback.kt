package com.ralrotia.groupx.user.manager

import common.user.mvp.MvpZtBaseUser
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import framework.base.rpc.RpcCallback
import framework.base.rpc.RpcError
import framework.base.rpc.RpcRequest
import framework.base.rpc.RpcResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Resumes the suspended updateUserInfo call from the RPC callback.
 */
class UpdateUserCallback(private val continuation: Continuation<MvpZtBaseUser.UserCommonRsp>) : RpcCallback {

    override fun onSuccess(req: RpcRequest, response: RpcResponse) {
        // Interceptors run first, before the caller's code continues.
        InterceptorRegistry.dispatchResponse(req, response)
        // The cast throws if parse returns anything other than UserCommonRsp.
        continuation.resumeWith(Result.success(response.parse(MvpZtBaseUser.UserCommonRsp.getDefaultInstance()) as MvpZtBaseUser.UserCommonRsp))
    }

    override fun onFailure(req: RpcRequest, response: RpcError) {
        InterceptorRegistry.dispatchError(req, response)
        // A failure surfaces as an ApiException thrown from updateUserInfo.
        continuation.resumeWithException(ApiException(response.code, response.detail, response.message, response))
    }
}
