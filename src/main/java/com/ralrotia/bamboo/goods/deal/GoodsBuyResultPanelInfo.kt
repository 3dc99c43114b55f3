/*
 * Holds the purchase-end panel's cover image, jump text and jump URL, copied from the response
 * message.
 */
package com.ralrotia.bamboo.goods.deal

import xplan.zz.order.fcgi.FcgiZzOrder

data class GoodsBuyResultPanelInfo(val coverImg: String, val jumpContent: String, val jumpUrl: String) {
    constructor(pb: FcgiZzOrder.QueryPurchaseEndPagePanelInfoRsp) : this(pb.coverImg, pb.jumpContent, pb.jumpUrl)
}
