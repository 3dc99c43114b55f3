/*
 * Immutable UI bean for the recent-purchase row, built from a purchase wrapper.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.goods.detail.manager.GoodsRecentBuyInfoWrapper

data class GoodsRecentPurchaseUiBeanV2(
    val title:String,
    val avatars: List<String>,
    val buySum: ObservableField<Long>,
    val onDetail: View.OnClickListener,
){
    /**
     * One avatar per buyer entry, taken from headerImg in list order; the total is wrapped so it
     * can be observed.
     */
    constructor(itemsWrapper: GoodsRecentBuyInfoWrapper, onDetail: View.OnClickListener): this(
        itemsWrapper.title,
        itemsWrapper.infos.map { it.headerImg },
        ObservableField(itemsWrapper.total),
        onDetail
    )

    /**
     * Returns an empty string when no count is set; a total of 12 becomes "12".
     */
    fun buySum(): String = buySum.get()?.toString().orEmpty()
}
