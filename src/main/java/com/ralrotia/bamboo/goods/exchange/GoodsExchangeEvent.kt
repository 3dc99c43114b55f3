/*
 * Event posted with the order id and goods after a code exchange.
 */
package com.ralrotia.bamboo.goods.exchange

data class GoodsExchangeEvent(val orderId: Long, val goodsInfo: GoodsExchangeInfo) {
    override fun toString(): String {
        return "GoodsExchangeEvent(oderId=$orderId, goodsInfo=$goodsInfo)"
    }
}
