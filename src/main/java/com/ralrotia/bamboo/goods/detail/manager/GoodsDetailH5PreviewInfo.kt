/*
 * Preview media backed by an H5 page address, built from a message by appending spuId and skuId.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsDetailH5PreviewInfo(val h5Url: String) : PreviewMedia {

    override fun getPreviewUrl(): String = h5Url

    // Appends spuId and skuId as query parameters to the H5 url
    constructor(spuId: Long, skuId: Long, pb: MvpZzGoods.ZZDetailPreviewH5) : this(
        pb.h5.let {
            val url = StringBuilder(it)
            // Chooses the joiner: '&' after existing query text, nothing after a trailing '?',
            // else '?'; e.g. page becomes page?spuId=1&skuId=2.
            if (it.contains("?")) {
                if (!it.endsWith("?")) {
                    url.append("&")
                }
            } else {
                url.append("?")
            }
            url.append("spuId").append("=").append(spuId).append("&")
                .append("skuId").append("=").append(skuId).toString()
        }
    )
}
