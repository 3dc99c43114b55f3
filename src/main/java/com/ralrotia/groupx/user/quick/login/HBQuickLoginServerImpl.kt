/*
 * Suspend client for the quick-login endpoints under hbonboard/. Both methods build a protobuf
 * request and set it as the body of a Request marked isEncrypt false. They attach a callback that
 * holds the continuation, run the request interceptors and send. The call resumes only when that
 * callback resumes the continuation.
 */
package com.ralrotia.groupx.user.quick.login

import common.login.mvp.MvpZtBaseLogin
import app.net.model.NetClient
import app.net.model.Request
import app.net.interceptor.InterceptorRegistry
import kotlin.coroutines.suspendCoroutine

class HBQuickLoginServerImpl : HBQuickLoginServer {
    companion object {
        /**
         * Created eagerly when the companion loads; every caller shares this one instance.
         */
        private val instance: HBQuickLoginServer = HBQuickLoginServerImpl()

        /**
         * Returns the shared instance; no per-call state lives on it.
         */
        fun getInstance(): HBQuickLoginServer {
            return instance
        }
    }

    /**
     * Suspends until the callback resumes it; if neither onSuccess nor onError fires, the caller
     * waits forever, and cancellation does not abort the request.
     */
    override suspend fun getGatewayUrls(
        deviceId: String,
        operatorType: MvpZtBaseLogin.OperatorType,
        bizId: String,
    ): MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp = suspendCoroutine { continuation ->
        val request = Request("hbonboard/GetOneKeyLoginGatewayUrlList")
        // Set before the interceptors run, so they see the request already marked unencrypted.
        request.isEncrypt = false

        val getOneKeyLoginGatewayUrlListReq = MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListReq.newBuilder()

        getOneKeyLoginGatewayUrlListReq.setDeviceId(deviceId)
        getOneKeyLoginGatewayUrlListReq.setOperatorType(operatorType)
        getOneKeyLoginGatewayUrlListReq.setBizId(bizId)

        request.body = getOneKeyLoginGatewayUrlListReq.build()
        // The callback is attached before dispatch and send, so even an immediate reply has a
        // handler.
        request.callback = GatewayUrlCallback(continuation)
        // Interceptors see the fully built request before it is sent.
        InterceptorRegistry.dispatchRequest(request)

        NetClient.send(request)
    }

    /**
     * Suspends the same way as getGatewayUrls, resuming through PhoneNumberCallback.
     */
    override suspend fun getPhoneNumberWithToken(
        tokens: List<MvpZtBaseLogin.TokenList>,
        msgId: String,
        deviceId: String,
        bizId: String,
    ): MvpZtBaseLogin.GetLoginOneKeyListRsp = suspendCoroutine { continuation ->
        val request = Request("hbonboard/GetLoginOneKeyList")
        request.isEncrypt = false

        val getOneKeyLoginListReq = MvpZtBaseLogin.GetLoginOneKeyListReq.newBuilder()
        // Tokens are sent in the order given, one entry per gateway.
        getOneKeyLoginListReq.addAllTokenList(tokens)
        getOneKeyLoginListReq.setMsgId(msgId)
        getOneKeyLoginListReq.setDeviceId(deviceId)
        getOneKeyLoginListReq.setBizId(bizId)

        request.body = getOneKeyLoginListReq.build()
        request.callback = PhoneNumberCallback(continuation)
        InterceptorRegistry.dispatchRequest(request)

        NetClient.send(request)
    }
}
