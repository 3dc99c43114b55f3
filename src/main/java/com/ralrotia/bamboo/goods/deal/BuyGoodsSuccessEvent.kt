/*
 * Carries the goods ID that is posted on the event bus once a purchase's payment call returns.
 */
package com.ralrotia.bamboo.goods.deal

data class BuyGoodsSuccessEvent(
    val goodsId: Long,
)
