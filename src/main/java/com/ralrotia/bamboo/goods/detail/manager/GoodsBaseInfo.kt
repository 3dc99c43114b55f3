/*
 * Immutable value holder for one goods item's basic fields; previewInfo is the only nullable
 * field, and every other field must be given.
 */
package com.ralrotia.bamboo.goods.detail.manager

data class GoodsBaseInfo(
    val goodsId: Long,
    val goodsNo: String,
    val goodsName: String,
    val goodsDesc: String,
    val price: Double,
    val totalStock: Int,
    val remainStock: Int,
    val skuId: Long,
    val status: Int,
    val createTime: Long,
    val updateTime: Long,
    val previewInfo: PreviewMedia?,
    val subScript: String
)
