/*
 * Preview card listing the float image URLs from its protobuf message.
 */
package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods

data class MainPreviewFloatImage(
    val images: List<String>
) : HomeCard {
    constructor(pb: MvpZzGoods.ZZViewPreviewFloatImage) : this(
        images = pb.floatImagesList
    )

    /**
     * Uses the first image as the title, and an empty list gives an empty string.
     */
    override val title: String
        get() = images.firstOrNull() ?: ""
}
