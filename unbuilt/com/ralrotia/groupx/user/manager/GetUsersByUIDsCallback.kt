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
 * Turns the RPC callback into the result of the suspended getUsersByUIDs call.
 */
class GetUsersByUIDsCallback(private val continuation: Continuation<MvpZtBaseUser.GetUsersByUIDsRsp>) : RpcCallback {

    override fun onSuccess(req: RpcRequest, response: RpcResponse) {
        // Interceptors see the response before the caller resumes.
        InterceptorRegistry.dispatchResponse(req, response)
        // parse is given the default instance as the target type; the cast throws if a different
        // message comes back.
        continuation.resumeWith(Result.success(response.parse(MvpZtBaseUser.GetUsersByUIDsRsp.getDefaultInstance()) as MvpZtBaseUser.GetUsersByUIDsRsp))
    }

    override fun onFailure(req: RpcRequest, response: RpcError) {
        InterceptorRegistry.dispatchError(req, response)
        // Any RPC error is thrown from the suspended call as an ApiException that keeps the code,
        // detail, message and raw error.
        continuation.resumeWithException(ApiException(response.code, response.detail, response.message, response))
    }
}
