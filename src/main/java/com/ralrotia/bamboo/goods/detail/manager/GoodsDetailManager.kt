/*
 * Fetches a goods item's detail and its recent purchase records through a GoodsDetailServer and
 * turns the raw responses into app-side models. The server is a lateinit field that this code
 * never assigns, so it must be set before either fetch runs, or Kotlin throws
 * UninitializedPropertyAccessException; construction hands the instance to
 * ConfigInjector.bindDetailManager.
 */
package com.ralrotia.bamboo.goods.detail.manager

import app.config.binding.ConfigInjector
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.tencent.bamboo.R

class GoodsDetailManager(private val userInfoProfile: UserInfoProfile) {
    lateinit var goodsDetailServer: GoodsDetailServer

    init {
        ConfigInjector.bindDetailManager(this)
    }

    suspend fun getGoodsDetailInfo(goodsId: Long, skuId: Long): GoodsSaleDetailInfo {
        // The current user's id comes from userInfoProfile on each call.
        val rsp = goodsDetailServer.getGoodsDetailInfo(goodsId, skuId, userInfoProfile.userId)
        val goodsInfo = rsp.goodsDetail.goodsInfo
        val saleInfo = rsp.goodsDetail.saleInfo
        val goodsDetailInfo = GoodsSaleDetailInfo(goodsInfo, saleInfo)
        return goodsDetailInfo
    }

    /**
     * Defaults ask from cursor 0 for up to 99 records; the response's cursor, total and isMore
     * pass through unchanged.
     */
    suspend fun getGoodsRecentPurchase(
        goodsId: Long,
        skuId: Long,
        cursor: Long = 0,
        count: Int = 99
    ): GoodsRecentBuyInfoWrapper {
        val rsp =
            goodsDetailServer.getGoodsRecentPurchase(goodsId, skuId, cursor, count)

        val list = ArrayList<GoodsRecentBuyInfo>()
        list.addAll(rsp.goodsPurchaseRecordsList.map { GoodsRecentBuyInfo(it) })
        return GoodsRecentBuyInfoWrapper(
            title = if (rsp.purchaseText.isBlank()) {
                getString(R.string.recent_buy)
            } else {
                rsp.purchaseText
            },
            infos = list,
            total = rsp.total,
            cursor = rsp.cursor,
            isMore = rsp.isMore
        )
    }
}
