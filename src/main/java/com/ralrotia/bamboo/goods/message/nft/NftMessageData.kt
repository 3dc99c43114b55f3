/*
 * Plain copy of one NFTMessageInfo protobuf entry; the secondary constructor reads its four fields
 * unchanged, including the raw createTime value.
 */
package com.ralrotia.bamboo.goods.message.nft

import xplan.zz.user.fcgi.FcgiZzUserInfo.NFTMessageInfo

data class NftMessageData(
    val previewUrl: String,
    val title: String,
    val createTime: Long,
    val source: String,
) {
    constructor(pb: NFTMessageInfo) : this(
        previewUrl = pb.previewUrl,
        title = pb.title,
        createTime = pb.createTime,
        source = pb.source
    )
}
