/*
 * Suspend client for the quick-login endpoints under zz/onboard/. Each method fills a protobuf
 * builder and wraps the built message in a Request that needs no login. It attaches an anonymous
 * callback that captures the continuation. On success the callback runs the response interceptors,
 * parses the reply with the response type's default instance and resumes. On failure it runs the
 * error interceptors and resumes with an ApiException. Request interceptors then run, and the
 * request is sent.
 */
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
class ZZQuickLoginServerImpl : ZZQuickLoginServer {

    /**
     * One shared instance; the class keeps no state between calls.
     */
    companion object {
        val instance: ZZQuickLoginServer = ZZQuickLoginServerImpl()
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
        // The builder is filled before the Request exists; only the built message reaches the
        // request, so the order of these two blocks does not matter.
        req.addAllTokenList(tokenList)
        req.msgId = msgId
        req.deviceId = deviceId
        req.bizId = bizId

        val request: Request = Request("zz/onboard/GetLoginOneKeyList")
        request.setNeedLogin(false)
        request.setBody(req.build())
        // Each call creates a new anonymous callback that captures only that call's cont, so
        // concurrent calls never resume each other's coroutines.
        request.setCallback(object : RequestCallback {
            override fun onSuccess(request: Request, response: Response) {
                // Interceptors see the response before the caller resumes.
                InterceptorRegistry.dispatchResponse(request, response)
                // The default instance acts as the parse template for the response type.
                val data: MvpZtBaseLogin.GetLoginOneKeyListRsp = response.parse(MvpZtBaseLogin.GetLoginOneKeyListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetLoginOneKeyListRsp
                cont.resume(data)
            }

            override fun onFailure(request: Request, error: ErrorResponse) {
                InterceptorRegistry.dispatchError(request, error)
                // Error type, code and message carry over into ApiException, together with the
                // ErrorResponse.
                cont.resumeWithException(ApiException(error.type, error.code, error.msg, error))
            }
        })
        // Request interceptors run before the request is sent.
        InterceptorRegistry.dispatchRequest(request)
        NetClient.send(request)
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
        // All three fields are copied straight from the arguments; no operator-specific handling
        // happens here.
        req.deviceId = deviceId
        req.operatorType = operatorType
        req.bizId = bizId

        val request: Request = Request("zz/onboard/GetOneKeyLoginGatewayUrlList")
        request.setNeedLogin(false)
        request.setBody(req.build())
        request.setCallback(object : RequestCallback {
            override fun onSuccess(request: Request, response: Response) {
                InterceptorRegistry.dispatchResponse(request, response)
                val data: MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp = response.parse(MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp.getDefaultInstance()) as MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
                cont.resume(data)
            }

            // Same failure path as getPhoneNumberWithToken: error interceptors first, then an
            // ApiException for the caller.
            override fun onFailure(request: Request, error: ErrorResponse) {
                InterceptorRegistry.dispatchError(request, error)
                cont.resumeWithException(ApiException(error.type, error.code, error.msg, error))
            }
        })
        // Dispatched only after setCallback, so interceptors see the request with its callback
        // already attached.
        InterceptorRegistry.dispatchRequest(request)
        NetClient.send(request)
    }
}
