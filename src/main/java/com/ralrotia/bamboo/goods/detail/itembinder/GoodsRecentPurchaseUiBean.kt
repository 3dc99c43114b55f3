/*
 * Nullable, mutable holder for a purchase count, its detail rows and a click handler.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.component.SingleLineItemUiBean

data class GoodsRecentPurchaseUiBean(
    var buySum: ObservableField<Int>? = null,
    var lineItems: List<SingleLineItemUiBean>? = null,
    var onDetail: View.OnClickListener? = null
)
