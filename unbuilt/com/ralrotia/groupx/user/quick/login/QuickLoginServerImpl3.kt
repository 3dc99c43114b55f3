package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.transport.NetCallback
import app.net.transport.NetClient
import app.net.transport.NetError
import app.net.transport.NetRequest
import app.net.transport.NetResponse
import common.login.mvp.MvpZtBaseLogin
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 自己后台
 */
class QuickLoginServerImpl3 : QuickLoginServer3 {

    /**
     * One shared instance; the class keeps no state between calls.
     */
    companion object {
        val instance: QuickLoginServer3 = QuickLoginServerImpl3()
    }

    /**
     * Sends the token list to the backend and suspends until the callback parses the reply or
     * reports an error.
     */
    override suspend fun getPhoneNumberWithToken(
        tokenList: MutableList<MvpZtBaseLogin.TokenList>,
        msgId: String,
        deviceId: String,
        bizId: String,
    ): MvpZtBaseLogin.GetLoginOneKeyListRsp = suspendCoroutine { cont ->
        val req = MvpZtBaseLogin.GetLoginOneKeyListReq.newBuilder()
        req.addAllTokenList(tokenList)
        req.msgId = msgId
        req.deviceId = deviceId
        req.bizId = bizId

        val ex: NetRequest = NetRequest("zz/onboard/GetLoginOneKeyList")
        ex.setFlag(false)
        ex.setBody(req.build())
        ex.setCallback(object : NetCallback {
            override fun onSuccess(ex: NetRequest, eox: NetResponse) {
                // Interceptors see the response before the caller resumes.
                InterceptorRegistry.dispatchResponse(ex, eox)
                // The default instance acts as the parse template for the response type.
                val data: MvpZtBaseLogin.GetLoginOneKeyListRsp = eox.parse(MvpZtBaseLogin.GetLoginOneKeyListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetLoginOneKeyListRsp
                cont.resume(data)
            }

            override fun onError(ex: NetRequest, exAp: NetError) {
                InterceptorRegistry.dispatchError(ex, exAp)
                // Error code, message and detail carry over into ApiException, together with the
                // NetError.
                cont.resumeWithException(ApiException(exAp.code, exAp.message, exAp.detail, exAp))
            }
        })
        // Request interceptors run before the request is sent.
        InterceptorRegistry.dispatchRequest(ex)
        NetClient.send(ex)
    }

    /**
     * Asks the backend for gateway URLs for one operator type; it resumes the same way as
     * getPhoneNumberWithToken.
     */
    override suspend fun getGatewayUrls(
        deviceId: String,
        operatorType: MvpZtBaseLogin.OperatorType,
        bizId: String,
    ): MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp = suspendCoroutine { cont ->
        val req = MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListReq.newBuilder()
        req.deviceId = deviceId
        req.operatorType = operatorType
        req.bizId = bizId

        val ex: NetRequest = NetRequest("zz/onboard/GetOneKeyLoginGatewayUrlList")
        ex.setFlag(false)
        ex.setBody(req.build())
        ex.setCallback(object : NetCallback {
            override fun onSuccess(ex: NetRequest, eox: NetResponse) {
                InterceptorRegistry.dispatchResponse(ex, eox)
                val data: MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp = eox.parse(MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
                cont.resume(data)
            }

            override fun onError(ex: NetRequest, exAp: NetError) {
                InterceptorRegistry.dispatchError(ex, exAp)
                cont.resumeWithException(ApiException(exAp.code, exAp.message, exAp.detail, exAp))
            }
        })
        InterceptorRegistry.dispatchRequest(ex)
        NetClient.send(ex)
    }
}
