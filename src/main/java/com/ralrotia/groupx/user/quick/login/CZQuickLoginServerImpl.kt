/*
 * Suspend client for the two quick-login endpoints under czonboard/. Each method builds its
 * Request inside apply and marks it as not needing login. It sets a built protobuf message as the
 * body and a callback object holding the continuation, then runs the request interceptors and
 * sends; the callback decides when and how the call resumes.
 */
package com.ralrotia.groupx.user.quick.login

import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import common.login.mvp.MvpZtBaseLogin
import kotlin.coroutines.suspendCoroutine

class CZQuickLoginServerImpl :
    CZQuickLoginServer {
    companion object {
        /**
         * Created eagerly when the companion is initialised; every caller shares this one
         * instance.
         */
        private val instance: CZQuickLoginServer = CZQuickLoginServerImpl()
        /**
         * Every call returns the shared instance; the methods keep all per-call state in locals.
         */
        fun getInstance(): CZQuickLoginServer = instance
    }

    override suspend fun getPhoneNumberWithToken(
        tokenList: List<MvpZtBaseLogin.TokenList>,
        msgId: String,
        deviceId: String,
        bizId: String
    ): MvpZtBaseLogin.GetLoginOneKeyListRsp {
        // Suspends until the callback resumes the continuation. If no callback fires, the caller
        // stays suspended. Resuming twice throws IllegalStateException.
        return suspendCoroutine { continuation ->
            val request = Request("czonboard/GetLoginOneKeyList").apply {
                setNeedLogin(false)
                setBody(
                    MvpZtBaseLogin.GetLoginOneKeyListReq.newBuilder().apply {
                        // Tokens are appended in list order; an empty list is sent as an empty
                        // repeated field.
                        addAllTokenList(tokenList)
                        // Inside apply a bare msgId means the parameter, which takes precedence
                        // over the builder's property, so this. is what writes to the builder;
                        // without it the line would try to reassign a read-only parameter and not
                        // compile.
                        this.msgId = msgId
                        this.deviceId = deviceId
                        this.bizId = bizId
                    }.build()
                )

                setCallback(LoginOneKeyCallback(continuation))
            }
            // Interceptors see the request before it is sent.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

    override suspend fun getGatewayUrls(
        phone: String,
        operatorType: MvpZtBaseLogin.OperatorType,
        bizId: String
    ): MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp {
        return suspendCoroutine { continuation ->
            val request = Request("czonboard/GetOneKeyLoginGatewayUrlList").apply {
                setNeedLogin(false)
                setBody(
                    MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListReq.newBuilder().apply {
                        // The phone argument fills the deviceId field.
                        this.deviceId = phone
                        this.operatorType = operatorType
                        this.bizId = bizId
                    }.build()
                )

                setCallback(GatewayUrlsCallback(continuation))
            }

            // Same order as getPhoneNumberWithToken: interceptors first, then the send.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

}
