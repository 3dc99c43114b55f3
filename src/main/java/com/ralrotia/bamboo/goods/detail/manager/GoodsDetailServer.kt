/*
 * Declares the two suspend backend calls GoodsDetailManager makes, each returning a raw
 * FcgiZzGoods response that the manager maps into its own models.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.fcgi.FcgiZzGoods

interface GoodsDetailServer {
    suspend fun getGoodsRecentPurchase(
        goodsId: Long,
        skuId: Long,
        cursor: Long,
        count: Int
    ): FcgiZzGoods.GoodsPurchaseRecordListRsp

    suspend fun getGoodsDetailInfo(
        goodsId: Long,
        skuId: Long,
        uid: Long
    ): FcgiZzGoods.GetGoodsDetailViewByGoodsAndSkuIDRsp
}
