/*
 * Declares a suspending exchange of a redeem code for a user, returning the order service
 * response.
 */
package com.ralrotia.bamboo.goods.exchange

import xplan.zz.order.fcgi.FcgiZzOrder

interface GoodsExchangeServer {
    /**
     * 兑换码兑换
     */
    suspend fun exchangeByCode(uid: Long, redeemCode: String): FcgiZzOrder.ExchangeByRedeemCodeRsp
}
