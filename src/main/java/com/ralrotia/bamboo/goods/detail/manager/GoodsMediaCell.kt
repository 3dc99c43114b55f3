/*
 * Pairs one media URL with the preview type it should be shown as.
 */
package com.ralrotia.bamboo.goods.detail.manager

data class GoodsMediaCell(val type: GoodsPreviewType, val url: String)
