/*
 * Suspending contract for fetching NFT messages by cursor and size.
 */
package com.ralrotia.bamboo.goods.message.nft

import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListRsp

interface NftMessageServer {
    suspend fun getNftMessageList(cursor: Long, size: Int): GetNFTMessageListRsp
}
