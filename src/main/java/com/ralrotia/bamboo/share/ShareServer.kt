/*
 * Contract for the two open share-detail calls. Each suspends until a share detail response comes
 * back for the given scene and detail message.
 */
package com.ralrotia.bamboo.share

import xplan.zz.user.comm.ZzUserInfoCommon
import xplan.zz.user.fcgi.FcgiZzUserInfo

interface ShareServer {
    suspend fun getOpenNFTShareDetail(
        zzsse: ZzUserInfoCommon.ZZShareSceneEnum,
        detail: ZzUserInfoCommon.ShareNFTDetail
    ): FcgiZzUserInfo.FcgiOpenShareDetailRsp

    suspend fun getOpenUserShareDetail(
        zzsse: ZzUserInfoCommon.ZZShareSceneEnum,
        detail: ZzUserInfoCommon.ShareVisitUserProperty
    ): FcgiZzUserInfo.FcgiOpenShareDetailRsp
}
