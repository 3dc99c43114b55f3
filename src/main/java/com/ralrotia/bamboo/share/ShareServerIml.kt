/*
 * Implements ShareServer on the app's network client and exposes one shared instance. Each call
 * suspends its coroutine and builds a FcgiOpenShareDetail request marked as needing no login. The
 * request body carries the scene plus either the NFT detail or the visited-user detail. A callback
 * attached to the request resumes the coroutine with the parsed reply or with an error.
 */
package com.ralrotia.bamboo.share

import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import xplan.zz.user.comm.ZzUserInfoCommon
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.suspendCoroutine

class ShareServerIml: ShareServer {
    companion object {
        /**
         * Created once with the companion object, so getInstance returns this same object on every
         * call.
         */
        private val instance: ShareServer = ShareServerIml()
        fun getInstance(): ShareServer {
            return instance
        }
    }

    override suspend fun getOpenNFTShareDetail(
        zzsse: ZzUserInfoCommon.ZZShareSceneEnum,
        detail: ZzUserInfoCommon.ShareNFTDetail
    ): FcgiZzUserInfo.FcgiOpenShareDetailRsp = suspendCoroutine {
        val request = Request("zz/public/FcgiOpenShareDetail")
        // Marked as needing no login, so this share detail request is not tied to a signed-in
        // user.
        request.setNeedLogin(false)
        val builder = FcgiZzUserInfo.FcgiOpenShareDetailReq.newBuilder()
            .setShareScene(zzsse)
            .setShareNFTDetail(detail)
        request.setBody(builder.build())
        request.setCallback(ShareServerImlNftCallback(it))
        // Interceptors see the request before it is sent.
        InterceptorRegistry.dispatchRequest(request)
        NetClient.send(request)
    }

    override suspend fun getOpenUserShareDetail(
        zzsse: ZzUserInfoCommon.ZZShareSceneEnum,
        detail: ZzUserInfoCommon.ShareVisitUserProperty
    ): FcgiZzUserInfo.FcgiOpenShareDetailRsp = suspendCoroutine {
        val request = Request("zz/public/FcgiOpenShareDetail")
        request.setNeedLogin(false)
        val builder = FcgiZzUserInfo.FcgiOpenShareDetailReq.newBuilder()
            .setShareScene(zzsse)
            .setShareVisitorUserProperty(detail)
        request.setBody(builder.build())
        request.setCallback(ShareServerImlUserCallback(it))
        InterceptorRegistry.dispatchRequest(request)
        NetClient.send(request)
    }
}
