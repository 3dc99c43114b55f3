/*
 * Binds a trade history card. Each bind clears and refills the row container, hands the bean to
 * data binding for the card's own fields, and sends taps on the icon to the bean's onDetail. The
 * delegate only inflates and forwards to the holder.
 */
package com.ralrotia.bamboo.goods.collect.detail.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemBinder
import com.ralrotia.bamboo.component.TradeHistoryItemContainer
import com.ralrotia.bamboo.databinding.CollectTradeHistoryInfoBinding
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener

class TradeHistoryDelegate : ItemBinder<CollectTradeHistoryInfoUiBean, TradeHistoryDelegate.TradeHistoryHolder>() {
    class TradeHistoryHolder(private val binding: CollectTradeHistoryInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CollectTradeHistoryInfoUiBean) {
            // Cleared first so rows from the item this holder showed before cannot stay when it is
            // recycled.
            binding.historyContainer.removeAllViews()
            binding.historyContainer.setItems(data.lineItems)
            binding.collectDetailItem = data
            // The listener is set again on every bind, so a tap always reaches the handler of the
            // bean currently bound.
            binding.iconImage.setTimeLimitClickListener {
                data.onDetail.onClick(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): TradeHistoryHolder {
        val binding = CollectTradeHistoryInfoBinding.inflate(inflater, parent, false)
        return TradeHistoryHolder(binding)
    }

    override fun onBind(holder: TradeHistoryHolder, data: CollectTradeHistoryInfoUiBean) {
        holder.bind(data)
    }

}
