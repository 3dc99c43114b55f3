/*
 * Wraps a video preview's URL list and exposes its first URL as the preview link.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsDetailVideoPreviewInfo(private val videos: List<String>) : PreviewMedia {
    constructor(pb: MvpZzGoods.ZZDetailPreviewVideo) : this(pb.videoUrlsList)

    override fun getPreviewUrl(): String {
        // For ["a.mp4","b.mp4"] this returns "a.mp4"; an empty list gives "".
        return videos.firstOrNull() ?: ""
    }
}
