/*
 * On click, opens the series card's action URL in the topic web view, passing the full-screen,
 * brand and share fields plus reportFlag as page_name. It then reports a home_page_project_click
 * event. The card must be a MainPageSeriesGoodsInfo, or the casts throw.
 */
package com.ralrotia.bamboo.goods.main

import android.view.View
import com.ralrotia.bamboo.goods.main.home.HomeCardMarker
import com.ralrotia.bamboo.goods.main.home.MainPageSeriesGoodsInfo
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.route.DMRouter

class SeriesClickListener(private val card: HomeCardMarker): View.OnClickListener {

    override fun onClick(p0: View?) {
        // 跳转 h5 详情
        DMRouter.getInstance().build("topic_webview")
            .withValue("url", (card as MainPageSeriesGoodsInfo).actionUrl)
            .withValue("is_full_screen", (card as MainPageSeriesGoodsInfo).isH5FullScreen)
            .withValue("brand_id", (card as MainPageSeriesGoodsInfo).brandId)
            .withValue("share_title", (card as MainPageSeriesGoodsInfo).shareTitle)
            .withValue("share_desc", (card as MainPageSeriesGoodsInfo).shareDesc)
            .withValue("share_image", (card as MainPageSeriesGoodsInfo).shareImage)
            .withValue("page_name", (card as MainPageSeriesGoodsInfo).reportFlag)
            .jump()

        // The event is sent after the jump call returns. enter_from is read from ReportProxy at
        // click time rather than stored on the card.
        ReportProxy.reportEvent(
            "home_page_project_click",
            mapOf(
                "spu_id" to (card as MainPageSeriesGoodsInfo).spuId.toString(),
                "brand_id" to (card as MainPageSeriesGoodsInfo).brandId.toString(),
                "enter_from" to ReportProxy.enterFrom,
            )
        )
    }
}
