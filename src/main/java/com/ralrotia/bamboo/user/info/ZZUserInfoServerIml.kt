/*
 * Sends the QueryReceiverInfo request over NetClient and suspends until ReceiverInfoCallback
 * resumes with the parsed response or with an ApiException. A single eager instance is exposed
 * through the companion.
 */
package com.ralrotia.bamboo.user.info

import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import kotlin.coroutines.suspendCoroutine
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryReceiverInfoReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryReceiverInfoRsp

class ZZUserInfoServerIml : ZZUserInfoServer {

    override suspend fun getUserInfoByUidOrAddress(uidOrAddress: String): QueryReceiverInfoRsp =
        suspendCoroutine { continuation ->

            val request = Request("zz/userwallet/QueryReceiverInfo").apply {
                // Retries are off, so one failure goes straight to onFailure and resumes the
                // caller with an exception.
                setRetryEnabled(false)

                val receiverInfoReq = QueryReceiverInfoReq.newBuilder()
                    .setUIDOrAddress(uidOrAddress)
                    .build()
                setBody(receiverInfoReq)

                // The callback takes this continuation, and it is the only thing that resumes the
                // suspended call.
                setCallback(ReceiverInfoCallback(continuation))
            }

            // Request interceptors run before the send, matching the response and error dispatch
            // in the callback.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)

        }

    companion object {

        /**
         * Created once, when the companion object is initialized, and shared by every getInstance
         * caller.
         */
        private val instance: ZZUserInfoServer = ZZUserInfoServerIml()

        fun getInstance() = instance

    }

}
