/*
 * Declares the suspend server calls that the deal flow relies on. One creates an order from the
 * goods, SKU, recipient and payment-channel details, and the other queries the purchase end-page
 * panel for an order. DealManager uses both through its dealServer property.
 */
package com.ralrotia.bamboo.goods.deal

import xplan.zz.order.common.ZzOrderCommon
import xplan.zz.order.fcgi.FcgiZzOrder

interface DealServer {

    /**
     * fromUid defaults to 0 and mysteryBoxType to MysteryBoxUnknownType when callers omit them.
     */
    suspend fun createOrder(
        goodsId: Long,
        toUid: Long,
        midasInfo: FcgiZzOrder.MidasBuyGoodsMInfo,
        skuId: Long,
        fromUid: Long = 0L,
        exchangeType: ZzOrderCommon.OrderExchangeType,
        mysteryBoxType: ZzOrderCommon.MysteryBoxType = ZzOrderCommon.MysteryBoxType.MysteryBoxUnknownType,
        activityId: String
    ): FcgiZzOrder.CreateOrderNotifyRsp

    suspend fun getGoodsBuyPanelInfo(orderId: String, activityName: String): FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp
}
