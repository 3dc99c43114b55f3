/*
 * Turns the protobuf's media entries into preview cells, keeping their order and count.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsMediaInfo(
    val medias: List<GoodsMediaCell>
) {
    constructor(pb: MvpZzGoods.ZZGoodsInfo): this(
        pb.mediaInfosList.map {
            // Three entries always yield three cells; an entry with neither image nor video
            // becomes MEDIA_NOT_SET with an empty URL.
            when (it.mediaInfoCase) {
                MvpZzGoods.ZZMediaInfo.MediaInfoCase.IMAGE -> GoodsMediaCell(GoodsPreviewType.IMAGE, it.image.mediaUrl)
                MvpZzGoods.ZZMediaInfo.MediaInfoCase.VIDEO -> GoodsMediaCell(GoodsPreviewType.VIDEO, it.video.mediaUrl)
                else -> GoodsMediaCell(GoodsPreviewType.MEDIA_NOT_SET, "")
            }
        }
    )
}
