package com.ralrotia.groupx.user.manager

import common.user.mvp.MvpZtBaseUser
import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Turns the RPC callback into the result of the suspended getUsersByUIDs call.
 */
class GetUsersByUIDsCallback(private val continuation: Continuation<MvpZtBaseUser.GetUsersByUIDsRsp>) : RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        // Interceptors see the response before the caller resumes.
        InterceptorRegistry.dispatchResponse(req, response)
        // parse is given the default instance as the target type; the cast throws if a different
        // message comes back.
        continuation.resumeWith(Result.success(response.parse(MvpZtBaseUser.GetUsersByUIDsRsp.getDefaultInstance()) as MvpZtBaseUser.GetUsersByUIDsRsp))
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        // Any RPC error is thrown from the suspended call as an ApiException that keeps the type,
        // code, message and raw error.
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
