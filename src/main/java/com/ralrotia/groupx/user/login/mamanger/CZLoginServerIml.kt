/*
 * Sends login requests to czonboard endpoints and suspends the calling coroutine until a reply
 * arrives. Each suspend method builds a Request for its path and calls setNeedLogin(false). It
 * then fills a protobuf builder from its arguments and attaches a callback that holds the
 * coroutine's continuation. InterceptorRegistry.dispatchRequest runs next, then NetClient.send.
 * The callback later resumes the caller with the parsed reply or throws an ApiException there. One
 * shared instance is reached through getInstance.
 */
package com.ralrotia.groupx.user.login.mamanger

import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import common.login.mvp.MvpZtBaseLogin
import xplan.MvpLoginservice
import kotlin.coroutines.suspendCoroutine

/**
 * @类名 CZLoginServerIml
 */
class CZLoginServerIml : ThirdLoginService {

    companion object {
        // 用于静态方法获取实例
        @JvmStatic
        fun getInstance(): ThirdLoginService{
            return instance
        }
        // 实际的单例实例变量
        private val instance: ThirdLoginService = CZLoginServerIml()
    }

    /**
     * Posts the login token, its type and bizId to LoginAndRegistWithTokenVerify. The suspended
     * caller gets whatever LoginAndRegistCallback resumes with.
     */
    override suspend fun loginAndRegisterQuick(
        loginToken: String,
        tokenType: String,
        bizId: String
    ): MvpZtBaseLogin.LoginAndRegistRsp = suspendCoroutine { cont ->
        val req =
            Request("czonboard/LoginAndRegistWithTokenVerify")
        req.setNeedLogin(false)
        val builder: MvpZtBaseLogin.LoginAndRegistWithTokenVerifyReq.Builder =
            MvpZtBaseLogin.LoginAndRegistWithTokenVerifyReq.newBuilder()
        builder.loginToken = loginToken
        builder.tokenType = tokenType
        builder.bizID = bizId
        req.setBody(builder.build())
        // The callback is attached before sending, so the reply has a target. Request interceptors
        // run before NetClient.send, so they see the request first.
        req.setCallback(LoginAndRegistCallback(cont))
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    override suspend fun getVCode(
        phoneNo: String,
        bizId: String
    ): MvpZtBaseLogin.LoginGetVcodeRsp = suspendCoroutine { cont ->
        val req =
            Request("czonboard/getvcode")
        req.setNeedLogin(false)

        val builder: MvpZtBaseLogin.LoginGetVcodeReq.Builder =
            MvpZtBaseLogin.LoginGetVcodeReq.newBuilder()
        builder.phoneNo = phoneNo
        builder.bizID = bizId
        req.setBody(builder.build())
        req.setCallback(GetVcodeCallback(cont))
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    /**
     * Unlike getVCode, this request and its reply use MvpLoginservice types, and they go to the
     * czonboard/login path.
     */
    override suspend fun checkVcode(
        phoneNo: String,
        vCode: String,
        bizId: String?
    ): MvpLoginservice.LoginCheckVcodeRsp = suspendCoroutine { cont ->
        val req =
            Request("czonboard/login")
        req.setNeedLogin(false)

        val builder: MvpLoginservice.LoginCheckVcodeReq.Builder =
            MvpLoginservice.LoginCheckVcodeReq.newBuilder()
        builder.phoneNo = phoneNo
        builder.vCode = vCode
        builder.bizID = bizId
        req.setBody(builder.build())
        req.setCallback(LoginCheckVcodeCallback(cont))
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    override suspend fun wxAppLogin(
        code: String,
        bizId: String
    ): MvpLoginservice.WxAppLoginAndRegistRsp = suspendCoroutine { cont ->
        val req =
            Request("czonboard/loginandregisterwithwxappv2")
        req.setNeedLogin(false)

        val builder: MvpLoginservice.WxAppLoginAndRegistReq.Builder =
            MvpLoginservice.WxAppLoginAndRegistReq.newBuilder()
        builder.code = code
        builder.bizID = bizId
        req.setBody(builder.build())
        req.setCallback(WxLoginCallback(cont))
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }


}
