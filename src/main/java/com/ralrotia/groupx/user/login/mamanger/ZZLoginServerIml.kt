/*
 * Sends the onboard service's login, sign-out and verification-code requests and exposes each one
 * as a suspend function. Each method suspends with suspendCoroutine, builds a Request for one
 * service path, fills a builder-made request message from its arguments, attaches a callback
 * holding the continuation, passes the request to the request interceptors and then sends it
 * through NetClient. The caller stays suspended until the attached callback resumes it; the
 * callbacks shown resume with the parsed reply or throw an ApiException.
 */
package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin
import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import xplan.zz.login.fcgi.FcgiZzLogin
import kotlin.coroutines.suspendCoroutine

class ZZLoginServerIml : ZZLoginServerApi {

    /**
     * The shared instance is typed as the ZZLoginServerApi interface, so callers depend only on
     * that interface.
     */
    companion object {
        //实现单例
        val instance: ZZLoginServerApi = ZZLoginServerIml()
    }

    /**
     * The FcgiSignOutReq is built with no fields set, and suspension lasts until SignOutCallback
     * resumes cont.
     */
    override suspend fun signOut(): FcgiZzLogin.FcgiSignOutRsp = suspendCoroutine { cont ->
        //登出接口，发送请求
        Request("zz/onboard/FcgiSignOut").apply {
            setRetryEnabled(false)
            setBody(FcgiZzLogin.FcgiSignOutReq.newBuilder().build())
            // The callback is attached before dispatchRequest and send, so the request already
            // carries it when the interceptors and the client see it.
            setCallback(SignOutCallback(cont))
            InterceptorRegistry.dispatchRequest(this)
            NetClient.send(this)
        }
    }

    override suspend fun loginAndRegisterQuick(
        loginToken: String,
        tokenType: String,
        bizId: String
    ): MvpZtBaseLogin.LoginAndRegistRsp = suspendCoroutine { cont ->
        //快捷登录，登录并注册
        Request("zz/onboard/LoginAndRegistWithTokenVerify").apply {
            setRetryEnabled(false)
            setBody(MvpZtBaseLogin.LoginAndRegistWithTokenVerifyReq.newBuilder().apply {
                // Builder fields are set through Kotlin property syntax, and the three arguments
                // are copied as given, with no checks here.
                this.loginToken = loginToken
                this.tokenType = tokenType
                this.bizID = bizId
            }.build())
            setCallback(LoginQuickCallback(cont))
            InterceptorRegistry.dispatchRequest(this)
            NetClient.send(this)
        }
    }

    override suspend fun loginAndRegisterWithCode(
        phoneNo: String,
        vCode: String,
        bizId: String
    ): MvpZtBaseLogin.LoginAndRegistRsp = suspendCoroutine { cont ->
        //验证码登录
        Request("zz/onboard/loginandregistwithphoneno").apply {
            // The steps run in the same order as in the other methods: retry off, body, callback,
            // interceptors, send.
            setRetryEnabled(false)
            setBody(MvpZtBaseLogin.LoginAndRegistWithPhoneNoReq.newBuilder().apply {
                this.phoneNo = phoneNo
                this.vCode = vCode
                this.bizID = bizId
            }.build())
            setCallback(LoginWithCodeCallback(cont))
            InterceptorRegistry.dispatchRequest(this)
            NetClient.send(this)
        }
    }

    override suspend fun loginAndRegisterWithoutCode(
        phoneNo: String,
        phoneTokenType: MvpZtBaseLogin.TokenTypeEnum,
        tokenOrVCode: String,
        code: String,
        codeType: MvpZtBaseLogin.CodeTypeEnum,
        bizId: String
    ): MvpZtBaseLogin.LoginAndRegistRsp = suspendCoroutine { cont ->
        //直接登录
        Request("zz/onboard/LoginAndRegistPhoneNoWithCode").apply {
            setRetryEnabled(false)
            setBody(MvpZtBaseLogin.LoginAndRegistPhoneNoWithCodeReq.newBuilder().apply {
                this.phoneNo = phoneNo
                // All six arguments, including the two enums, go into
                // LoginAndRegistPhoneNoWithCodeReq unchanged.
                this.phoneTokenType = phoneTokenType
                this.tokenOrVCode = tokenOrVCode
                this.code = code
                this.codeType = codeType
                this.bizID = bizId
            }.build())
            setCallback(LoginWithoutCodeCallback(cont))
            InterceptorRegistry.dispatchRequest(this)
            NetClient.send(this)
        }
    }


    override suspend fun getVCode(
        phoneNo: String,
        bizId: String
    ): MvpZtBaseLogin.LoginGetVcodeRsp = suspendCoroutine { cont ->
        //获取验证码
        Request("zz/onboard/logingetvcode").apply {
            setRetryEnabled(false)
            setBody(MvpZtBaseLogin.LoginGetVcodeReq.newBuilder().apply {
                this.phoneNo = phoneNo
                this.bizID = bizId
            }.build())
            // GetVcodeCallback receives the continuation typed for LoginGetVcodeRsp, which is this
            // function's return type.
            setCallback(GetVcodeCallback(cont))
            InterceptorRegistry.dispatchRequest(this)
            NetClient.send(this)
        }
    }


}
