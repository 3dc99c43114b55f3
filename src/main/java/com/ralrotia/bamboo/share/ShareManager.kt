/*
 * Fetches share content for an NFT detail page or a visited user's profile. Each method picks a
 * share scene, builds the matching detail message, awaits shareServer and wraps the reply's share
 * content in a ShareEntity. The instance passes itself to ConfigInjector during construction.
 * shareServer must be assigned before either call, or Kotlin throws on access.
 */
package com.ralrotia.bamboo.share

import app.config.binding.ConfigInjector
import xplan.zz.user.comm.ZzUserInfoCommon

class ShareManager {
    lateinit var shareServer: ShareServer

    init {
        ConfigInjector.bindShareManager(this)
    }

    suspend fun getOpenNFTShareDetail(uid: Long, dsId: Long ): ShareEntity {
        val zzsse = ZzUserInfoCommon.ZZShareSceneEnum.NFTDetail
        val detail = ZzUserInfoCommon.ShareNFTDetail
            .newBuilder()
            .setID(dsId)
            .setUID(uid)
            .build()
        val rsp = shareServer.getOpenNFTShareDetail(zzsse, detail)

        return ShareEntity(rsp.shareContent)
    }

    suspend fun getOpenUserShareDetail(
        uid:Long
    ): ShareEntity {
       val zzsse = ZzUserInfoCommon.ZZShareSceneEnum.VisitUserProperty
        val detail = ZzUserInfoCommon.ShareVisitUserProperty
            .newBuilder()
            .setUID(uid)
            .build()
        val rsp = shareServer.getOpenUserShareDetail(zzsse, detail)
        return ShareEntity(rsp.shareContent)
    }
}
