package com.ralrotia.bamboo.goods.exchange

/**
 * Only previewUrl and actionStr are var and can change after construction.
 */
data class GoodsExchangeSuccessViewData(
    val title: String,
    var previewUrl: String,
    val orderId: String = "",
    val goodsName: String = "",
    val productType: String = "",
    val isConfigPayPanel: Boolean = false,
    var actionStr: String = ""
)
