/*
 * Sends the GetNFTMessageList request and suspends until NftMessageCallback resumes with the
 * parsed response or an ApiException.
 */
package com.ralrotia.bamboo.goods.message.nft

import app.net.model.NetClient
import app.net.model.Request
import app.net.interceptor.InterceptorRegistry
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListRsp
import kotlin.coroutines.suspendCoroutine

class NftMessageServerImpl : NftMessageServer {

    companion object {
        val instance: NftMessageServer = NftMessageServerImpl()
    }

    override suspend fun getNftMessageList(cursor: Long, size: Int): GetNFTMessageListRsp {
        // The body is set, the callback attached and interceptors run before NetClient.send, so
        // the callback is in place before sending.
        return suspendCoroutine { c ->
            val request = Request("zz/user/GetNFTMessageList")
            // Within apply, this.cursor and this.size are builder fields, and the right-hand names
            // are the function parameters.
            val req = GetNFTMessageListReq.newBuilder().apply {
                this.cursor = cursor
                this.size = size
            }.build()
            request.setBody(req)
            request.setCallback(NftMessageCallback(c))
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }
}
