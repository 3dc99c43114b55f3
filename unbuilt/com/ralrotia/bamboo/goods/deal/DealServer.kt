package com.ralrotia.bamboo.goods.deal

import xplan.zz.order.common.ZzOrderCommon
import xplan.zz.order.fcgi.FcgiZzOrder

interface DealServer {

    /**
     * couponId defaults to 0 and mysteryBoxType to MysteryBoxUnknownType when callers omit them.
     */
    suspend fun createOrder(
        goodsId: Long,
        userId: Long,
        midasInfo: FcgiZzOrder.MidasBuyGoodsMInfo,
        skuId: Long,
        couponId: Long = 0L,
        exchangeType: ZzOrderCommon.OrderExchangeType,
        mysteryBoxType: ZzOrderCommon.MysteryBoxType = ZzOrderCommon.MysteryBoxType.MysteryBoxUnknownType,
        remark: String
    ): FcgiZzOrder.CreateOrderNotifyRsp

    suspend fun queryPurchaseEndPagePanelInfo(goods_id: String, sku_id: String): FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp
}
