/*
 * Shows a vertical list of trade rows, inflating one data-bound row per item and appending them in
 * list order; setItems adds to the rows already there unless told to clear first.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ralrotia.bamboo.databinding.LayoutTradeHistoryItemBinding

/**
 * 交易列表项目容器
 */
class TradeHistoryItemContainer @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        removeAllViews()
    }

    private fun addItem(item: TradeHistoryItemUiBean) {
        LayoutTradeHistoryItemBinding.inflate(LayoutInflater.from(context), this, false).apply {
            tradeItem = item
            root.setOnClickListener(item.onClick)
            // hiddenPrice true sets the price view GONE, so the row keeps no space for it.
            tradePrice.isVisible = !item.hiddenPrice
            addView(root)
        }
    }

    /**
     * 设置交易项列表
     */
    fun setItems(items: List<TradeHistoryItemUiBean>, remove: Boolean = false) {
        if (remove) removeAllViews()
        items.forEach { addItem(it) }
    }

}
