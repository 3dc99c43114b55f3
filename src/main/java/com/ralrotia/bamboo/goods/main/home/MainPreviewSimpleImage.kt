/*
 * Home card holding preview image or GIF URLs from either proto message; its title is the first
 * URL, or empty.
 */
package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods

data class MainPreviewSimpleImage(val images: List<String>) : HomeCard {
    constructor(pb: MvpZzGoods.ZZViewPreviewImage) : this(pb.imagesList)

    constructor(pb: MvpZzGoods.ZZViewPreviewGif) : this(pb.gifsList)

    override val title get() = images.firstOrNull() ?: ""
}
