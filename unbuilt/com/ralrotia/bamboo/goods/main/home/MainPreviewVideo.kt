package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods

data class MainPreviewVideo(val videos: List<String>, val backgroundUrl: String) : HomeCard {
    constructor(pb: MvpZzGoods.ZZViewPreviewVideo) : this(pb.videosList, pb.backgroundImgUrl)

    override fun getTitle() = backgroundUrl

    /**
     * Gives an empty string rather than null when there are no videos.
     */
    fun getFirstVideo() = videos.firstOrNull() ?: ""
}
