/*
 * Builds the rows of the goods detail section from brand, release info and serial number. Each row
 * is a SingleLineItemUiBean with empty left text, a localized label in the middle and the value on
 * the right. The order is always brand, issuer, release time, serial number. The primary
 * constructor takes a ready list instead, defaulting to a new empty one.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import androidx.databinding.ObservableField
import com.ralrotia.bamboo.component.SingleLineItemUiBean
import com.ralrotia.bamboo.goods.detail.manager.GoodsBrandInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsReleaseInfo
import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R
import java.text.SimpleDateFormat
import java.util.Date

class GoodsDetailInfoUiBean(
    val lineItems: MutableList<SingleLineItemUiBean> = mutableListOf()
) {

    constructor(
        goodsNo: String,
        goodsReleaseInfo: GoodsReleaseInfo?,
        goodsBrandInfo: GoodsBrandInfo?
    ) : this() {
        lineItems.clear()

        val brandLeft = ObservableField("")
        val brandMid = ObservableField(getString(R.string.brand_about))
        val brandRight = ObservableField(goodsBrandInfo?.name ?: "")
        val brandItem = SingleLineItemUiBean(brandLeft, brandMid, brandRight)
        lineItems.add(brandItem)

        val issuerLeft = ObservableField("")
        val issuerMid = ObservableField(getString(R.string.release_about))
        val issuerRight = ObservableField(goodsReleaseInfo?.name ?: "")
        val issuerItem = SingleLineItemUiBean(issuerLeft, issuerMid, issuerRight)
        lineItems.add(issuerItem)

        // releaseTime is treated as seconds and multiplied to milliseconds for Date, e.g.
        // 1700000000 becomes 1700000000000. Missing release info gives 0, which formats as the
        // start of the epoch.
        val releaseTimeStamp = (goodsReleaseInfo?.releaseTime ?: 0L) * 1000
        val timeLeft = ObservableField("")
        val timeMid = ObservableField(getString(R.string.release_time))
        // The short date style uses the device's default locale and time zone, so the same
        // timestamp can read differently on different devices.
        val dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(Date(releaseTimeStamp)) ?: ""
        val timeRight = ObservableField(dateFormat)
        val timeItem = SingleLineItemUiBean(timeLeft, timeMid, timeRight)
        lineItems.add(timeItem)

        val snLeft = ObservableField("")
        val snMid = ObservableField(getString(R.string.series_number))
        // The serial number is shown exactly as passed, with no formatting.
        val snRight = ObservableField(goodsNo)
        val snItem = SingleLineItemUiBean(snLeft, snMid, snRight)
        lineItems.add(snItem)

    }

}
