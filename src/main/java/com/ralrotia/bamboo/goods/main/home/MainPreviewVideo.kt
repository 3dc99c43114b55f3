/*
 * Home card for a video preview proto; its title is the background image URL, and firstVideo falls
 * back to empty.
 */
package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods

data class MainPreviewVideo(val videos: List<String>, val backgroundUrl: String) : HomeCard {
    constructor(pb: MvpZzGoods.ZZViewPreviewVideo) : this(pb.videosList, pb.backgroundImgUrl)

    override val title get() = backgroundUrl

    val firstVideo get() = videos.firstOrNull() ?: ""
}
