/*
 * Wraps the callback-based NetClient in suspend functions. Both methods follow the same steps:
 * build a Request for a fixed path, turn retry off, attach a protobuf request body, register a
 * callback, pass the request through the request interceptors, then send it. On a reply, the
 * callback first runs the response or error interceptors. It then resumes the suspended caller
 * with the parsed protobuf or with an ApiException.
 */
package com.ralrotia.bamboo.setting

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.NetClient
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import common.node.mvp.MvpZtNodeRelation
import common.user.mvp.MvpZtBaseUser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import xplan.zz.user.fcgi.FcgiZzUserInfo

class PrivacyServerIml : PrivacyServer {
    companion object {
        /**
         * Shared instance, exposed as the interface type so callers depend only on PrivacyServer.
         */
        val server: PrivacyServer = PrivacyServerIml()
    }

    override suspend fun batchSetUserPreference(preferenceInfos: List<MvpZtBaseUser.PreferenceInfo>): FcgiZzUserInfo.BatchSetUserPreferenceRsp {
        // suspendCoroutine suspends until the callback resumes the continuation. Resuming it a
        // second time would throw IllegalStateException, so only one of onSuccess or onFailure may
        // fire for each request.
        return suspendCoroutine { continuation ->
            val requester = Request("zz/user/BatchSetUserPreference")
            requester.setRetryEnabled(false)
            val req = FcgiZzUserInfo.BatchSetUserPreferenceReq.newBuilder()
            // An empty list still sends a request, carrying an empty preference list.
            req.addAllPreferenceList(preferenceInfos)
            requester.setBody(req.build())
            requester.setCallback(object : RequestCallback {
                override fun onSuccess(request: Request, response: Response) {
                    InterceptorRegistry.dispatchResponse(request, response)
                    // The default instance acts as the parse prototype. The result is cast to the
                    // concrete reply type, and a mismatched type fails with ClassCastException.
                    continuation.resume(response.parse(FcgiZzUserInfo.BatchSetUserPreferenceRsp.getDefaultInstance()) as FcgiZzUserInfo.BatchSetUserPreferenceRsp)
                }

                override fun onFailure(request: Request, response: ErrorResponse) {
                    InterceptorRegistry.dispatchError(request, response)
                    // The caller receives the error's type, code and message together with the raw
                    // ErrorResponse for further inspection.
                    continuation.resumeWithException(
                        ApiException(
                            response.type,
                            response.code,
                            response.msg,
                            response
                        )
                    )
                }

            })
            // The callback is attached before sending, so a reply cannot arrive before there is
            // something to handle it.
            InterceptorRegistry.dispatchRequest(requester)
            NetClient.send(requester)
        }
    }

    /**
     * Same flow as batchSetUserPreference, but the request carries a single node type and the
     * reply is parsed as GetUserPreferenceRsp.
     */
    override suspend fun getUserPreference(type: MvpZtNodeRelation.NodeType): FcgiZzUserInfo.GetUserPreferenceRsp {
        return suspendCoroutine { continuation ->
            val requester = Request("zz/user/GetUserPreference")
            requester.setRetryEnabled(false)
            val req = FcgiZzUserInfo.GetUserPreferenceReq.newBuilder()
            req.setType(type)
            requester.setBody(req.build())
            requester.setCallback(object : RequestCallback {
                override fun onSuccess(request: Request, response: Response) {
                    InterceptorRegistry.dispatchResponse(request, response)
                    continuation.resume(response.parse(FcgiZzUserInfo.GetUserPreferenceRsp.getDefaultInstance()) as FcgiZzUserInfo.GetUserPreferenceRsp)
                }

                override fun onFailure(request: Request, response: ErrorResponse) {
                    InterceptorRegistry.dispatchError(request, response)
                    continuation.resumeWithException(
                        ApiException(
                            response.type,
                            response.code,
                            response.msg,
                            response
                        )
                    )
                }

            })
            InterceptorRegistry.dispatchRequest(requester)
            NetClient.send(requester)
        }
    }

}
