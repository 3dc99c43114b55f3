/*
 * Opens the web view at the banner card's URL with the title hidden when clicked. The card must be
 * a BannerCard, or the cast throws.
 */
package com.ralrotia.bamboo.goods.main

import android.view.View
import com.ralrotia.bamboo.goods.main.home.BannerCard
import com.ralrotia.bamboo.goods.main.home.HomeCardMarker
import com.ralrotia.route.DMRouter

class BannerClickListener(private val card: HomeCardMarker): View.OnClickListener {

    override fun onClick(p0: View?) {
        DMRouter.getInstance().build("webview")
            .withValue("url", (card as BannerCard).bannerUrl)
            .withValue("show_title", false)
            .jump()
    }
}
