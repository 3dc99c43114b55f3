/*
 * List binder for the recent-purchase row: it inflates the row binding, hands the bean to data
 * binding, and fills in the avatar strip.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemBinder
import com.ralrotia.bamboo.databinding.ItemGoodsRecentBuyInfoV2Binding

class GoodsRecentBuyInfoBinder: ItemBinder<GoodsRecentPurchaseUiBeanV2, GoodsRecentBuyInfoBinder.RecentBuyInfoViewHolder>() {
    class RecentBuyInfoViewHolder(private val binding: ItemGoodsRecentBuyInfoV2Binding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: GoodsRecentPurchaseUiBeanV2){
            // Layout expressions read the title and buySum() from this bean.
            binding.item = data

            // The whole row opens the details, not only a child view.
            binding.root.setOnClickListener(data.onDetail)

            // 头像
            binding.avatarLayout.setAvatars(data.avatars, true)
        }
    }

    override fun onBind(holder: RecentBuyInfoViewHolder, data: GoodsRecentPurchaseUiBeanV2) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecentBuyInfoViewHolder {
        val binding = ItemGoodsRecentBuyInfoV2Binding.inflate(inflater, parent, false)
        return RecentBuyInfoViewHolder(binding)
    }
}
