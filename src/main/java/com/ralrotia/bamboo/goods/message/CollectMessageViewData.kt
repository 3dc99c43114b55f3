/*
 * Display fields for one collected-item message, built directly or from NftMessageData.
 */
package com.ralrotia.bamboo.goods.message

import com.ralrotia.bamboo.goods.message.nft.NftMessageData

data class CollectMessageViewData(
    val title: String,
    val content: String,
    val timeStr: String,
    val image: String,
) {
    /**
     * Source fills content and previewUrl fills image; createTime is dropped.
     */
    constructor(info: NftMessageData, timeStr: String) : this(
        title = info.title,
        content = info.source,
        timeStr = timeStr,
        image = info.previewUrl
    )
}
