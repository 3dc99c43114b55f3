/*
 * Carries one trade history card's total, its rows and its details click handler; the alias is the
 * name TradeHistoryDelegate binds.
 */
package com.ralrotia.bamboo.goods.collect.detail.feature

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.component.TradeHistoryItemUiBean

data class TradeHistoryUiBean(
    val tradeSum: ObservableField<Int>,
    val lineItems: List<TradeHistoryItemUiBean>,
    val onDetail:View.OnClickListener
)
typealias CollectTradeHistoryInfoUiBean = TradeHistoryUiBean
