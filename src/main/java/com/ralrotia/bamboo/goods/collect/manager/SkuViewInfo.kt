package com.ralrotia.bamboo.goods.collect.manager

import xplan.zz.goods.comm.ZzGoodsCommon
import xplan.zz.goods.mvp.MvpZzGoods

/**
 * 可售商品信息
 *
 * @property skuId 可售编号
 * @property goodsId 商品ID
 * @property price 价格
 * @property currentQty 当前可售数量
 * @property totalQty 总可售数量
 * @property skuPreviewUrl 可售商品预览图地址
 * @property skuTitle 可售商品标题
 * @property rarity 发行等级
 */
data class SkuViewInfo(
    val skuId: Long,
    val goodsId: Long,
    val price: Int,
    val currentQty: Int,
    val totalQty: Long,
    val skuPreviewUrl: String,
    val skuTitle: String,
    val rarity: ZzGoodsCommon.ZZGoodsRarity
){
    /**
     * Copies fields one to one. Unlike the trade history, price is not divided by 100, so it keeps
     * the integer value the server sends.
     */
    constructor(pb: MvpZzGoods.ZZSkuViewInfo) : this(
        skuId = pb.skuID,
        goodsId = pb.goodsID,
        price = pb.price,
        currentQty = pb.currentQty,
        totalQty = pb.totalQty,
        skuPreviewUrl = pb.skuPreviewUrl,
        skuTitle = pb.skuTitle,
        rarity = pb.rarity
    )

    /** The names the collection's cards read. */
    val picUrl: String get() = skuPreviewUrl
    val name: String get() = skuTitle
    val remainStock: Int get() = currentQty
    val rarityLevel: ZzGoodsCommon.ZZGoodsRarity get() = rarity
}
