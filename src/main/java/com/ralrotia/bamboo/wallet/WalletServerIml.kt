/*
 * Exposes the wallet server calls as suspend functions. Each one suspends with suspendCoroutine,
 * builds a Request for a fixed path with a builder-made body, and attaches a callback that owns
 * the continuation. It then passes the request to InterceptorRegistry and to NetClient. The caller
 * resumes only when that callback receives onSuccess or onFailure. A single instance is shared
 * through getInstance.
 */
package com.ralrotia.bamboo.wallet

import app.net.interceptor.InterceptorRegistry
import app.net.model.Request
import app.net.model.NetClient
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.suspendCoroutine

class WalletServerIml private constructor() : WalletServer {

    companion object {
        /**
         * Created eagerly when the companion is initialized; with the private constructor, this is
         * the only instance.
         */
        private val instance: WalletServer = WalletServerIml()

        @JvmStatic
        fun getInstance(): WalletServer {
            return instance
        }
    }

    override suspend fun submitThreeElementInfo(
        name: String,
        idCardNo: String,
        phone: String
    ): FcgiZzUserInfo.SubmitThreeElementInfoRsp {
        return suspendCoroutine {
            // The suspendCoroutine block runs at once on the calling thread before suspension, so
            // all setup and the send happen there.
            val req = Request("zz/userwallet/SubmitThreeElementInfo")
            req.setEncrypt(false)
            req.setBody(FcgiZzUserInfo.SubmitThreeElementInfoReq.newBuilder().apply {
                // this. is required because inside apply the bare name is the function parameter,
                // which shadows the builder's name property.
                this.name = name
                this.phone = phone
                setIDCardNo(idCardNo)
            }.build())
            // The callback is attached before send, so a reply can only arrive at a callback that
            // already holds the continuation.
            req.setCallback(SubmitThreeElementCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    override suspend fun submitTencentCloudFaceId(orderNo: String): FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp {
        return suspendCoroutine {
            val req = Request("zz/userwallet/SubmitTencentCloudFaceId")
            // Unlike the other four calls, this request turns encryption on.
            req.setEncrypt(true)
            req.setBody(FcgiZzUserInfo.SubmitTencentCloudFaceIdReq.newBuilder().apply {
                this.orderNo = orderNo
            }.build())
            req.setCallback(SubmitTencentFaceIdCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    override suspend fun queryTencentCloudFaceId(
        name: String,
        idCardNo: String
    ): FcgiZzUserInfo.QueryTencentCloudFaceIdRsp {
        return suspendCoroutine {
            val req = Request("zz/userwallet/QueryTencentCloudFaceId")
            req.setEncrypt(false)
            req.setBody(FcgiZzUserInfo.QueryTencentCloudFaceIdReq.newBuilder().apply {
                this.name = name
                setIDCardNo(idCardNo)
            }.build())
            req.setCallback(QueryTencentFaceIdCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * 获取钱包账户列表
     * @param  uid
     */
    override suspend fun queryWalletList(uid:Long): FcgiZzUserInfo.FcgiQueryWalletListRsp {
        return suspendCoroutine {
            // Same message and uid as queryOpenWalletList, but on the zz/userwallet path with
            // WalletListCallback.
            val req = Request("zz/userwallet/FcgiQueryWalletList")
            req.setEncrypt(false)
            req.setBody(FcgiZzUserInfo.FcgiQueryWalletListReq.newBuilder().apply {
                setUID(uid)
            }.build())
            req.setCallback(WalletListCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

    /**
     * 获取钱包账户列表
     * @param  uid
     */
    override suspend fun queryOpenWalletList(uid:Long): FcgiZzUserInfo.FcgiQueryWalletListRsp {
        return suspendCoroutine {
            val req = Request("zz/public/FcgiQueryWalletList")
            req.setEncrypt(false)
            req.setBody(FcgiZzUserInfo.FcgiQueryWalletListReq.newBuilder().apply {
                setUID(uid)
            }.build())
            req.setCallback(PublicWalletListCallback(it))
            InterceptorRegistry.dispatchRequest(req)
            NetClient.send(req)
        }
    }

}
