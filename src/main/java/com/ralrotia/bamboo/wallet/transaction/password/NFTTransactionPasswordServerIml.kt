/*
 * Exposes pay-password operations (create, reset with a face order number, modify, and status
 * lookup) as suspend functions over the callback-based NetClient. Each method builds a request
 * message for its endpoint path, turns retries off, attaches the matching callback class holding
 * the coroutine's continuation, lets interceptors see the request, then sends it. The coroutine
 * stays suspended until that callback resumes it with the parsed reply or an ApiException. One
 * shared instance is reached through getInstance.
 */
package com.ralrotia.bamboo.wallet.transaction.password

import app.net.interceptor.InterceptorRegistry
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordServer
import app.net.model.Request
import app.net.model.NetClient
import kotlin.coroutines.suspendCoroutine
import xplan.zz.user.fcgi.FcgiZzUserInfo.CreatePayPasswordReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.CreatePayPasswordRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetPayPasswordStatusReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetPayPasswordStatusRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.ModifyPayPasswordReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.ModifyPayPasswordRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.ResetPayPasswordReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.ResetPayPasswordRsp

class NFTTransactionPasswordServerIml : NFTTransactionPasswordServer {
    companion object {
        /**
         * Created when the companion is first loaded, and handed out typed as the interface rather
         * than the implementation.
         */
        private val INSTANCE: NFTTransactionPasswordServer = NFTTransactionPasswordServerIml()

        fun getInstance(): NFTTransactionPasswordServer {
            return INSTANCE
        }
    }

    /**
     * The result comes only from the callback resuming the continuation, not from anything this
     * block returns.
     */
    override suspend fun createPayPassword(payPassword: String) = suspendCoroutine<CreatePayPasswordRsp> { continuation ->
        val req = Request("zz/userwallet/CreatePayPassword")
        // Every method here turns retries off before sending, so another attempt has to come from
        // the caller calling again.
        req.setRetryEnabled(false)
        val payPasswordReq = CreatePayPasswordReq.newBuilder()
        payPasswordReq.setPayPassword(payPassword)
        req.setBody(payPasswordReq.build())
        val callback = CreatePayPasswordCallback(continuation)
        req.setCallback(callback)
        // Interceptors run after the body and callback are set and before sending, so they see the
        // complete request.
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    override suspend fun resetPayPassword(faceOrderNo: String, newPayPassword: String) = suspendCoroutine<ResetPayPasswordRsp> { continuation ->
        val req = Request("zz/userwallet/ResetPayPassword")
        req.setRetryEnabled(false)
        val payPasswordReq = ResetPayPasswordReq.newBuilder()
        payPasswordReq.setFaceOrderNo(faceOrderNo)
        payPasswordReq.setNewPayPassword(newPayPassword)
        req.setBody(payPasswordReq.build())
        val callback = ResetPayPasswordCallback(continuation)
        req.setCallback(callback)
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    override suspend fun modifyPayPassword(oldPayPassword: String, newPayPassword: String) = suspendCoroutine<ModifyPayPasswordRsp> { continuation ->
        val req = Request("zz/userwallet/ModifyPayPassword")
        req.setRetryEnabled(false)
        val payPasswordReq = ModifyPayPasswordReq.newBuilder()
        payPasswordReq.setOldPayPassword(oldPayPassword)
        payPasswordReq.setNewPayPassword(newPayPassword)
        req.setBody(payPasswordReq.build())
        val callback = ModifyPayPasswordCallback(continuation)
        req.setCallback(callback)
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

    override suspend fun getPayPasswordStatus() = suspendCoroutine<GetPayPasswordStatusRsp> { continuation ->
        val req = Request("zz/userwallet/GetPayPasswordStatus")
        req.setRetryEnabled(false)
        // The status request sets no fields, yet an empty built message is still attached as the
        // body.
        val payPasswordReq = GetPayPasswordStatusReq.newBuilder()
        req.setBody(payPasswordReq.build())
        val callback = GetPayPasswordStatusCallback(continuation)
        req.setCallback(callback)
        InterceptorRegistry.dispatchRequest(req)
        NetClient.send(req)
    }

}
