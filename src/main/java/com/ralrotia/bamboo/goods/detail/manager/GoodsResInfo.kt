/*
 * Holds a goods item's resource URLs by media kind, plus an optional web link, and builds a sized
 * thumbnail URL for its first image.
 */
package com.ralrotia.bamboo.goods.detail.manager

import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.thumbnailUrl
import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsResInfo(val kind: MvpZzGoods.ZZGoodsKind,
                        val previewUrl: String,

                        private val imgCount: Int,
                        val imgUrls: List<String>,

                        private val videoCount: Int,
                        val videoUrls: List<String>,

                        private val modelCount: Int,
                        private val modelsUrls: List<String>,

                        val h5url: String) {

    /**
     * Uses the first image URL only, as a square thumbnail at quality 75, with WebP when
     * isOptimize is true; with no images it returns "".
     */
    fun getPreviewImageUrl(isOptimize: Boolean = true): String {
        return imgUrls.getOrNull(0)?.thumbnailUrl(
            previewSize, previewSize,
            withWebP = isOptimize,
            quality = 75
        ) ?: ""
    }

    companion object {
        /**
         * Computed once, when the companion first loads, from dpToPxInt(260).
         */
        private val previewSize = dpToPxInt(260)
    }
}
