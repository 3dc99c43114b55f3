/*
 * Contract for the gift network call. NFTPresentServerImpl implements it, and
 * NFTPresentManager.presentServer uses it.
 */
package com.ralrotia.bamboo.goods.present.nft

import xplan.zz.user.fcgi.FcgiZzUserInfo.PresentNFTRsp

interface NFTPresentServer {
    /**
     * Gives the owned collectible to the user with this uid or wallet address; throws on refusal.
     */
    suspend fun presentNFT(nftId: Long, receiver: String, payPassword: String): PresentNFTRsp
}
