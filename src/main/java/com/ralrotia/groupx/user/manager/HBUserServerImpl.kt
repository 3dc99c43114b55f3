/*
 * Sends logout, update-user and get-users-by-UID requests to the hb endpoints and suspends each
 * caller until a nested callback resumes it. Each method fills a protobuf builder, assigns body
 * and callback on the Request, lets InterceptorRegistry see it, then sends it through NetClient.
 * On success, a callback dispatches the response to interceptors, parses it into the expected
 * reply type and resumes the caller. On failure, it dispatches the error and resumes with an
 * ApiException. The shared instance is a public companion property rather than a getInstance
 * method.
 */
package com.ralrotia.groupx.user.manager

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import common.login.mvp.MvpZtBaseLogin
import common.user.mvp.MvpZtBaseUser
import app.net.model.RequestCallback
import app.net.model.NetClient
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Overrides the three calls of UserServiceWithDefaults; the callbacks are nested classes, so
 * outside code names them as HBUserServerImpl.LogoutCallback and so on.
 */
class HBUserServerImpl: UserServiceWithDefaults {

    /**
     * type goes into LogoutReq as given, with no range check here.
     */
    override suspend fun logout(uid:Long, type:Int, bizid:String):MvpZtBaseLogin.LogoutRsp {
        // The callback must resume this continuation exactly once. Until it does, the caller stays
        // suspended, and suspendCoroutine does not react to cancellation.
        return suspendCoroutine { continuation ->

            val req = Request("hbonboard/Logout")
            // Sent without requiring auth, the same as the other two calls in this class.
            req.setNeedLogin(false)
            val body = MvpZtBaseLogin.LogoutReq.newBuilder()
            body.uid = uid
            body.type = type
            body.bizID = bizid
            req.body = body.build()
            // The callback is attached before dispatch and send, so it is in place however early a
            // reply arrives.
            req.callback = LogoutCallback(continuation)
            // Interceptors see the request before it is sent, so this dispatch must come before
            // send.
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    // Resumes the suspended call with the parsed response or the request error.
    class LogoutCallback(private val cont: Continuation<MvpZtBaseLogin.LogoutRsp>) : RequestCallback {
        /**
         * If dispatchResponse or parse throws, resume is never reached and the caller stays
         * suspended.
         */
        override fun onSuccess(req: Request, response: Response) {
            // Interceptors run before the caller resumes with the parsed response.
            InterceptorRegistry.dispatchResponse(req, response)
            // getDefaultInstance() tells parse which message type to build; the cast then gives
            // the continuation's type.
            cont.resume(response.parse(MvpZtBaseLogin.LogoutRsp.getDefaultInstance()) as MvpZtBaseLogin.LogoutRsp)
        }
        override fun onFailure(req:Request, response: ErrorResponse) {
            // Error interceptors run before the caller resumes with the exception.
            InterceptorRegistry.dispatchError(req, response)
            // The exception keeps the type, code and message along with the raw failure object.
            cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
        }
    }


    override suspend fun updateUserInfo(info:MvpZtBaseUser.UserInfo):MvpZtBaseUser.UserCommonRsp {
        return suspendCoroutine { continuation ->

            val req = Request("hbuser/UpdateUser")
            req.setNeedLogin(false)
            val body = MvpZtBaseUser.UserCommonReq.newBuilder()
            // The whole UserInfo goes in as given; no other body field is set here.
            body.user=info
            req.body = body.build()
            req.callback = UpdateUserCallback(continuation)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * Same flow as LogoutCallback, but it parses and resumes with UserCommonRsp.
     */
    class UpdateUserCallback(private val cont: Continuation<MvpZtBaseUser.UserCommonRsp>) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            InterceptorRegistry.dispatchResponse(req, response)
            cont.resume(response.parse(MvpZtBaseUser.UserCommonRsp.getDefaultInstance()) as MvpZtBaseUser.UserCommonRsp)
        }
        override fun onFailure(req:Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
        }
    }


    override suspend fun getUsersByUIDs(uidList:List<Long>, bizid:String):MvpZtBaseUser.GetUsersByUIDsRsp {
        return suspendCoroutine { continuation ->

            val req = Request("hbuser/GetUsersByUIDs")
            req.setNeedLogin(false)
            val body = MvpZtBaseUser.GetUsersByUIDsReq.newBuilder()
            // An empty list still sends the request, with no UIDs.
            body.addAllUID(uidList)
            // bizID is set after the UIDs; the order in which builder fields are set does not
            // change the message.
            body.bizID = bizid
            req.body = body.build()
            req.callback = UsersByUidsCallback(continuation)
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * Parses GetUsersByUIDsRsp; failures become ApiException as in the other callbacks.
     */
    class UsersByUidsCallback(private val cont: Continuation<MvpZtBaseUser.GetUsersByUIDsRsp>) : RequestCallback {
        override fun onSuccess(req: Request, response: Response) {
            // Response interceptors run before parse, as in the other callbacks, so they see the
            // raw Response.
            InterceptorRegistry.dispatchResponse(req, response)
            cont.resume(response.parse(MvpZtBaseUser.GetUsersByUIDsRsp.getDefaultInstance()) as MvpZtBaseUser.GetUsersByUIDsRsp)
        }
        override fun onFailure(req:Request, response: ErrorResponse) {
            InterceptorRegistry.dispatchError(req, response)
            cont.resumeWithException(ApiException(response.type, response.code, response.msg, response))
        }
    }


    companion object {
        /**
         * One shared instance, created with the class and exposed only through the interface type.
         */
        val instance: UserServiceWithDefaults = HBUserServerImpl()
    }
}
