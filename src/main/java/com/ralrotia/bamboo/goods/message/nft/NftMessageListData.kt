/*
 * Converts a GetNFTMessageListRsp into one NftMessageData per entry in server order, plus the
 * response's cursor.
 */
package com.ralrotia.bamboo.goods.message.nft

import xplan.zz.user.fcgi.FcgiZzUserInfo.GetNFTMessageListRsp

data class NftMessageListData(val messageList: List<NftMessageData>, val cursor: Long) {
    constructor(pb: GetNFTMessageListRsp) : this(
        messageList = pb.nftMessageInfoListList.map { NftMessageData(it) },
        cursor = pb.cursor
    )
}
