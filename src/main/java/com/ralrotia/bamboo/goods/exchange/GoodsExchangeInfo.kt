/*
 * Immutable goods details for an exchanged sku; the secondary constructor copies a ZZSkuViewInfo
 * field by field and attaches the order id passed in separately.
 */
package com.ralrotia.bamboo.goods.exchange

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsExchangeInfo(
    val skuId: Long,
    val goodsId: Long,
    val price: Int,
    val currentQty: Int,
    val totalQty: Long,
    val skuPreviewUrl: String,
    val skuTitle: String,
    val orderId: Long,
) {
    constructor(pb: MvpZzGoods.ZZSkuViewInfo, orderId: Long) : this(
        pb.skuID,
        pb.goodsID,
        pb.price,
        pb.currentQty,
        pb.totalQty,
        pb.skuPreviewUrl,
        pb.skuTitle,
        orderId
    )
}
