/*
 * Bridges one user-update request to a suspended coroutine. Success passes the response to the
 * interceptor registry and then resumes the caller with it parsed as a UserCommonRsp. Failure
 * passes the error to the registry and resumes the caller with an ApiException that carries the
 * raw ErrorResponse.
 */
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

class UpdateUserCallback(private val continuation: Continuation<MvpZtBaseUser.UserCommonRsp>) : RequestCallback {

    override fun onSuccess(req: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(req, response)
        continuation.resumeWith(Result.success(response.parse(MvpZtBaseUser.UserCommonRsp.getDefaultInstance()) as MvpZtBaseUser.UserCommonRsp))
    }

    override fun onFailure(req: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(req, response)
        continuation.resumeWithException(ApiException(response.type, response.code, response.msg, response))
    }
}
