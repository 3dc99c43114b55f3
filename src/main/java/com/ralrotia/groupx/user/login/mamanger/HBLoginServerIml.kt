/*
 * Sends the login service's four requests (token quick login, phone with code, phone with token or
 * code, and getting a verification code) and hands each reply to a suspended caller. Every method
 * runs the same steps in order: build a Request for its endpoint, set isEncrypt to false, fill a
 * protobuf body from the arguments, attach a callback holding the continuation, dispatch the
 * request to InterceptorRegistry, then send it through NetClient. Callers reach the one shared
 * object through getInstance.
 */
package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin.CodeTypeEnum
import common.login.mvp.MvpZtBaseLogin.LoginAndRegistPhoneNoWithCodeReq
import common.login.mvp.MvpZtBaseLogin.LoginAndRegistRsp
import common.login.mvp.MvpZtBaseLogin.LoginAndRegistWithPhoneNoReq
import common.login.mvp.MvpZtBaseLogin.LoginAndRegistWithTokenVerifyReq
import common.login.mvp.MvpZtBaseLogin.LoginGetVcodeReq
import common.login.mvp.MvpZtBaseLogin.LoginGetVcodeRsp
import common.login.mvp.MvpZtBaseLogin.TokenTypeEnum
import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import kotlin.coroutines.suspendCoroutine

/**
 * Wraps each callback-based NetClient call in a suspend function. Each method suspends until its
 * callback resumes the continuation with a parsed response or an ApiException.
 */
class HBLoginServerIml : LoginApiWithSignOut {

    companion object {
        /**
         * Created eagerly when the companion loads, so getInstance() always returns this same
         * object.
         */
        private val instance: LoginApiWithSignOut = HBLoginServerIml()

        /**
         * Returns the interface type, so callers see only LoginApiWithSignOut.
         */
        fun getInstance(): LoginApiWithSignOut = instance
    }

    /**
     * The request is built and sent inside the suspendCoroutine block, which runs at once on the
     * caller's thread before the caller suspends.
     */
    override suspend fun loginAndRegisterQuick(
        loginToken: String,
        tokenType: String,
        bizID: String
    ): LoginAndRegistRsp {
        // suspendCoroutine is not cancellable, so cancelling the caller does not stop the request
        // and the caller waits until the callback resumes it.
        return suspendCoroutine {
            val req = Request("hbonboard/LoginAndRegistWithTokenVerify")
            // All login and verification code requests in this class are sent without a signature.
            req.isEncrypt = false
            // also fills the builder in place and returns it, so build() sees every field set.
            val body = LoginAndRegistWithTokenVerifyReq.newBuilder()
                .also { builder ->
                    builder.loginToken = loginToken
                    builder.tokenType = tokenType
                    builder.bizID = bizID
                }
                .build()
            req.setBody(body)
            // The callback owns the continuation. It must resume it exactly once, or the caller
            // stays suspended; a second resume throws IllegalStateException.
            req.setCallback(QuickLoginCallback(it))
            // Interceptors see the request before NetClient.send, so this call must stay ahead of
            // send.
            InterceptorRegistry.dispatchRequest(req)
            // send runs after suspendCoroutine has captured the continuation, so a callback that
            // fires before the caller has suspended still resumes it correctly.
            NetClient.send(req)
        }

    }

    /**
     * The phone number and the code go into the body as given; nothing is checked before sending.
     */
    override suspend fun loginAndRegisterWithCode(phoneNo: String, vCode: String, bizID: String): LoginAndRegistRsp {
        return suspendCoroutine {
            val req = Request("hbonboard/loginandregistwithphoneno")
            req.isEncrypt = false
            val body = LoginAndRegistWithPhoneNoReq.newBuilder()
                .also { builder ->
                    builder.phoneNo = phoneNo
                    builder.vCode = vCode
                    builder.bizID = bizID
                }
                .build()
            req.setBody(body)
            req.setCallback(PhoneNoLoginCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    }

    /**
     * tokenOrVCode and code are separate body fields, each filled as given.
     */
    override suspend fun loginAndRegisterWithoutCode(
        phoneNo: String,
        phoneTokenType: TokenTypeEnum,
        tokenOrVCode: String,
        code: String,
        codeType: CodeTypeEnum,
        bizId: String
    ): LoginAndRegistRsp {
        return suspendCoroutine {
            val req = Request("hbonboard/LoginAndRegistPhoneNoWithCode")
            req.isEncrypt = false
            val body = LoginAndRegistPhoneNoWithCodeReq.newBuilder()
                .also { builder ->
                    builder.phoneNo = phoneNo
                    // The token and code types go in as enums here, while loginAndRegisterQuick
                    // passes tokenType as a plain String.
                    builder.phoneTokenType = phoneTokenType
                    builder.tokenOrVCode = tokenOrVCode
                    builder.code = code
                    builder.codeType = codeType
                    builder.bizID = bizId
                }
                .build()
            req.setBody(body)
            req.setCallback(PhoneNoCodeLoginCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * Uses its own reply type, LoginGetVcodeRsp, rather than LoginAndRegistRsp.
     */
    override suspend fun getVCode(phoneNo: String, bizId: String): LoginGetVcodeRsp {
        return suspendCoroutine {
            val req = Request("hbonboard/logingetvcode")
            req.isEncrypt = false
            val body = LoginGetVcodeReq.newBuilder()
                .also { builder ->
                    builder.phoneNo = phoneNo
                    builder.bizID = bizId
                }
                .build()
            req.setBody(body)
            // GetVcodeCallback holds this method's continuation, so it must resume it with a
            // LoginGetVcodeRsp.
            req.setCallback(GetVcodeCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }

    }
}
