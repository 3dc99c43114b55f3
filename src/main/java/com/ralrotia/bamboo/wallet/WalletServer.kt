/*
 * Defines the server calls for wallet lists and identity checks. Each call suspends and returns
 * the raw FcgiZzUserInfo response. WalletManager wraps the list and face-query responses.
 */
package com.ralrotia.bamboo.wallet

import xplan.zz.user.fcgi.FcgiZzUserInfo

interface WalletServer {

    suspend fun submitThreeElementInfo(
        name: String, idCard: String, phone: String
    ): FcgiZzUserInfo.SubmitThreeElementInfoRsp

    suspend fun submitTencentCloudFaceId(faceId: String): FcgiZzUserInfo.SubmitTencentCloudFaceIdRsp

    /**
     * WalletManager passes its nonce argument in as nextToken.
     */
    suspend fun queryTencentCloudFaceId(
        faceId: String,
        nextToken: String
    ): FcgiZzUserInfo.QueryTencentCloudFaceIdRsp

    suspend fun queryWalletList(uid: Long): FcgiZzUserInfo.FcgiQueryWalletListRsp

    /**
     * Unlike queryWalletList, WalletManager calls this for any user id.
     */
    suspend fun queryOpenWalletList(uid: Long): FcgiZzUserInfo.FcgiQueryWalletListRsp
}
