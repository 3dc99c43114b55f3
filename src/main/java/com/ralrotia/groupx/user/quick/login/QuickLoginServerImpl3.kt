package com.ralrotia.groupx.user.quick.login

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.NetClient
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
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
        tokenList: List<MvpZtBaseLogin.TokenList>,
        msgId: String,
        deviceId: String,
        bizId: String,
    ): MvpZtBaseLogin.GetLoginOneKeyListRsp = suspendCoroutine { cont ->
        val req = MvpZtBaseLogin.GetLoginOneKeyListReq.newBuilder()
        req.addAllTokenList(tokenList)
        req.msgId = msgId
        req.deviceId = deviceId
        req.bizId = bizId

        val ex: Request = Request("zz/onboard/GetLoginOneKeyList")
        ex.setNeedLogin(false)
        ex.setBody(req.build())
        ex.setCallback(object : RequestCallback {
            override fun onSuccess(ex: Request, eox: Response) {
                // Interceptors see the response before the caller resumes.
                InterceptorRegistry.dispatchResponse(ex, eox)
                // The default instance acts as the parse template for the response type.
                val data: MvpZtBaseLogin.GetLoginOneKeyListRsp = eox.parse(MvpZtBaseLogin.GetLoginOneKeyListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetLoginOneKeyListRsp
                cont.resume(data)
            }

            override fun onFailure(ex: Request, exAp: ErrorResponse) {
                InterceptorRegistry.dispatchError(ex, exAp)
                // Error type, code and message carry over into ApiException, together with the
                // ErrorResponse.
                cont.resumeWithException(ApiException(exAp.type, exAp.code, exAp.msg, exAp))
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

        val ex: Request = Request("zz/onboard/GetOneKeyLoginGatewayUrlList")
        ex.setNeedLogin(false)
        ex.setBody(req.build())
        ex.setCallback(object : RequestCallback {
            override fun onSuccess(ex: Request, eox: Response) {
                InterceptorRegistry.dispatchResponse(ex, eox)
                val data: MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp = eox.parse(MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
                cont.resume(data)
            }

            override fun onFailure(ex: Request, exAp: ErrorResponse) {
                InterceptorRegistry.dispatchError(ex, exAp)
                cont.resumeWithException(ApiException(exAp.type, exAp.code, exAp.msg, exAp))
            }
        })
        InterceptorRegistry.dispatchRequest(ex)
        NetClient.send(ex)
    }
}
