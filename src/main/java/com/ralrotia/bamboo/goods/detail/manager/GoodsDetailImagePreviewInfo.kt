/*
 * Preview media backed by an image list, previewed by its first image.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsDetailImagePreviewInfo(val images: List<String>) : PreviewMedia {

    /**
     * An empty list gives an empty string rather than null.
     */
    override fun getPreviewUrl(): String = images.firstOrNull() ?: ""

    constructor(pb: MvpZzGoods.ZZDetailPreviewImage) : this(pb.imagesList)
}
