package com.ralrotia.bamboo.goods.message.nft

import app.http.HttpRequest
import app.http.HttpSender
import app.net.interceptor.InterceptorRegistry
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListRsp
import kotlin.coroutines.suspendCoroutine

class NftMessageServerImpl : NftMessageServer {

    companion object {
        val instance: NftMessageServer = NftMessageServerImpl()
    }

    override suspend fun getNftMessageList(cursor: Long, size: Int): GetNFTMessageListRsp {
        // Not cancellable: cancelling the caller does not stop the request, and the coroutine
        // resumes only through the callback.
        return suspendCoroutine { c ->
            val request = HttpRequest("zz/user/GetNFTMessageList").apply { setCacheEnabled(false) }
            val req = GetNFTMessageListReq.newBuilder().apply {
                this.cursor = cursor
                this.size = size
            }.build()
            request.setBody(req)
            request.setCallback(NftMessageCallback(c))
            // Interceptors must see the request before it is sent.
            InterceptorRegistry.dispatchRequest(request)
            HttpSender.send(request)
        }
    }
}
