/*
 * On click, reports a collection_click event for the goods card, then routes to the detail page.
 * The card must be a MainPageSingleGoodsInfo. Only the first SKU id is used: with an empty list
 * the report sends "" and the route sends 0L.
 */
package com.ralrotia.bamboo.goods.main

import android.view.View
import com.ralrotia.bamboo.goods.main.home.HomeCardMarker
import com.ralrotia.bamboo.goods.main.home.MainPageSingleGoodsInfo
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.route.DMRouter

class CollectionClickListener(private val card: HomeCardMarker): View.OnClickListener {

    override fun onClick(view: View?) {
        ReportProxy.reportEvent(
            "collection_click",
            mapOf(
                "spu_id" to (card as MainPageSingleGoodsInfo).goodsId.toString(),
                "action_source" to "homepage",
                "sku_id" to (card.skuIds.getOrNull(0)?.toString() ?: "")
            )
        )
        DMRouter.getInstance().build("detail")
            .withValue("goods_id", (card as MainPageSingleGoodsInfo).goodsId)
            .withValue("skuId", (card as MainPageSingleGoodsInfo).skuIds.getOrNull(0) ?: 0L)
            .jump()
    }
}
