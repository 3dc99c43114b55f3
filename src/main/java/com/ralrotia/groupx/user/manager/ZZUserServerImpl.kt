/*
 * Turns four user and login calls into suspend functions over the callback-based NetClient. Each
 * method builds a Request for a fixed path and marks it as not needing login. It sets a built
 * protobuf message as the body and attaches a callback that holds the caller's continuation, then
 * runs the request interceptors and sends. Only the callback ends the wait. On success it runs the
 * response interceptors, parses the reply into the method's response type and resumes with it. On
 * failure it runs the error interceptors and resumes with an ApiException. Calls share no state,
 * so one instance serves all of them.
 */
package com.ralrotia.groupx.user.manager

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import common.login.mvp.MvpZtBaseLogin
import common.user.mvp.MvpZtBaseUser
import app.net.model.NetClient
import app.net.model.Request
import app.net.model.Response
import app.net.model.ErrorResponse
import app.net.model.RequestCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ZZUserServerImpl : UserService {

    companion object {

        /**
         * The class holds no fields, so one eagerly built instance serves every caller.
         */
        private val INSTANCE: UserService = ZZUserServerImpl()

        /**
         * Returns the same object on every call; concurrent calls do not interfere because each
         * keeps its Request and callback in locals.
         */
        fun getInstance(): UserService{
            return INSTANCE
        }
    }

    override suspend fun logout(uid: Long, type: Int, bizID: String): MvpZtBaseLogin.LogoutRsp {
        // The continuation must be resumed exactly once, and the callback does that. A second
        // resume throws IllegalStateException. suspendCoroutine ignores cancellation, so the
        // caller waits until one of the callback methods runs.
        return suspendCoroutine { continuation ->
            val REQUEST_URL = "zz/onboard/Logout"
            val request = Request(REQUEST_URL)
            // Every request in this class is marked as not needing login before any interceptor
            // sees it.
            request.setNeedLogin(false)

            val req = MvpZtBaseLogin.LogoutReq.newBuilder()
            req.setUID(uid)
            req.setType(type)
            req.setBizID(bizID)
            // build() produces an immutable message, so the Request holds the finished LogoutReq;
            // later builder changes would not reach it.
            request.setBody(req.build())
            // The callback is attached before dispatch, so a reply that comes back at once still
            // has a handler.
            request.setCallback(LogoutCallback(continuation))

            // Request interceptors see the finished request, message included, before it is sent.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

    /**
     * Sends the same GetUsersByUIDsReq as getUsersByUIDs; only the path (zz/public instead of
     * zz/user) and the callback class differ.
     */
    override suspend fun openGetUsersByUIDs(
        uids: List<Long>,
        bizID: String
    ): MvpZtBaseUser.GetUsersByUIDsRsp {
        return suspendCoroutine { continuation ->
            val REQUEST_URL = "zz/public/GetUsersByUIDs"
            val request = Request(REQUEST_URL)
            request.setNeedLogin(false)

            val req = MvpZtBaseUser.GetUsersByUIDsReq.newBuilder()
            // Protobuf builders reject a null list or a null element with NullPointerException.
            // That exception is thrown here from the suspend call, before anything is dispatched.
            req.addAllUID(uids)
            req.setBizID(bizID)
            request.setBody(req.build())
            // Uses its own callback class rather than GetUsersByUidsCallback, though both parse
            // GetUsersByUIDsRsp.
            request.setCallback(OpenGetUsersByUidsCallback(continuation))

            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

    /**
     * The whole UserInfo message goes into the request's user field, so every field the caller set
     * is sent; the reply is parsed as UserCommonRsp.
     */
    override suspend fun updateUserInfo(userInfo: MvpZtBaseUser.UserInfo): MvpZtBaseUser.UserCommonRsp {
        return suspendCoroutine { continuation ->
            val REQUEST_URL = "zz/user/UpdateUser"
            val request = Request(REQUEST_URL)
            request.setNeedLogin(false)

            val req = MvpZtBaseUser.UserCommonReq.newBuilder()
            req.setUser(userInfo)
            request.setBody(req.build())
            request.setCallback(UpdateUserCallback(continuation))

            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

    override suspend fun getUsersByUIDs(
        uids: List<Long>,
        bizID: String
    ): MvpZtBaseUser.GetUsersByUIDsRsp {
        return suspendCoroutine { continuation ->
            val REQUEST_URL = "zz/user/GetUsersByUIDs"
            val request = Request(REQUEST_URL)
            request.setNeedLogin(false)

            val req = MvpZtBaseUser.GetUsersByUIDsReq.newBuilder()
            // UIDs are appended in list order, duplicates included; an empty list still produces a
            // request with no UIDs, which is sent as usual.
            req.addAllUID(uids)
            req.setBizID(bizID)
            request.setBody(req.build())
            request.setCallback(GetUsersByUidsCallback(continuation))

            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

    /**
     * One instance per logout call, bound to that call's continuation; whichever of onSuccess or
     * onFailure runs completes the suspended logout.
     */
    private class LogoutCallback(private val continuation: Continuation<MvpZtBaseLogin.LogoutRsp>) :
        RequestCallback {
        override fun onSuccess(request: Request, response: Response) {
            // Response interceptors run before parsing, so they see the reply even if parsing
            // fails.
            InterceptorRegistry.dispatchResponse(request, response)
            // The default instance tells parse which message type to build. The cast must match
            // the continuation's type.
            val rsp = response.parse(MvpZtBaseLogin.LogoutRsp.getDefaultInstance()) as MvpZtBaseLogin.LogoutRsp
            continuation.resume(rsp)
        }

        override fun onFailure(request: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(request, response)
            // Every failure reaches the caller as an ApiException carrying type, code, message
            // and the original ErrorResponse.
            continuation.resumeWithException(
                ApiException(response.type, response.code, response.msg, response)
            )
        }
    }

    /**
     * Same body as GetUsersByUidsCallback, bound to the public endpoint's continuation.
     */
    private class OpenGetUsersByUidsCallback(private val continuation: Continuation<MvpZtBaseUser.GetUsersByUIDsRsp>) :
        RequestCallback {
        override fun onSuccess(request: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(request, response)
            val rsp = response.parse(MvpZtBaseUser.GetUsersByUIDsRsp.getDefaultInstance()) as MvpZtBaseUser.GetUsersByUIDsRsp
            continuation.resume(rsp)
        }

        override fun onFailure(request: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(request, response)
            continuation.resumeWithException(
                ApiException(response.type, response.code, response.msg, response)
            )
        }
    }

    /**
     * Same success and failure handling as LogoutCallback, typed for UserCommonRsp so
     * updateUserInfo returns the parsed reply.
     */
    private class UpdateUserCallback(private val continuation: Continuation<MvpZtBaseUser.UserCommonRsp>) :
        RequestCallback {
        override fun onSuccess(request: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(request, response)
            val rsp = response.parse(MvpZtBaseUser.UserCommonRsp.getDefaultInstance()) as MvpZtBaseUser.UserCommonRsp
            continuation.resume(rsp)
        }

        override fun onFailure(request: Request, response: ErrorResponse) {
            // Error interceptors run before the exception reaches the caller, the same order as in
            // the other callbacks.
            InterceptorRegistry.dispatchError(request, response)
            continuation.resumeWithException(
                ApiException(response.type, response.code, response.msg, response)
            )
        }
    }


    /**
     * Used by getUsersByUIDs; its body matches OpenGetUsersByUidsCallback line for line.
     */
    private class GetUsersByUidsCallback(private val continuation: Continuation<MvpZtBaseUser.GetUsersByUIDsRsp>) :
        RequestCallback {
        override fun onSuccess(request: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(request, response)
            val rsp = response.parse(MvpZtBaseUser.GetUsersByUIDsRsp.getDefaultInstance()) as MvpZtBaseUser.GetUsersByUIDsRsp
            continuation.resume(rsp)
        }

        override fun onFailure(request: Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(request, response)
            continuation.resumeWithException(
                ApiException(response.type, response.code, response.msg, response)
            )
        }
    }
}
