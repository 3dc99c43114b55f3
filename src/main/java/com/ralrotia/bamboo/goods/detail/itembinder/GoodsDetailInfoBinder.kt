/*
 * Binds the detail-info row: the holder wraps the inflated layout, and each bind hands the bean's
 * lineItems list to the layout's detailList view, passing true as the second argument.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import app.list.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.databinding.ItemGoodsDetailInfoBinding

class GoodsDetailInfoBinder : ItemBinder<GoodsDetailInfoUiBean, GoodsDetailInfoBinder.GoodsDetailInfoViewHolder>() {

    override fun onBind(holder: GoodsDetailInfoViewHolder, data: GoodsDetailInfoUiBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): GoodsDetailInfoViewHolder {
        val binding = ItemGoodsDetailInfoBinding.inflate(inflater, parent, false)
        return GoodsDetailInfoViewHolder(binding)
    }

    class GoodsDetailInfoViewHolder(
        private val binding: ItemGoodsDetailInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GoodsDetailInfoUiBean) {
            // Runs on every bind, including when a recycled holder gets a new bean, and passes the
            // bean's own mutable list rather than a copy.
            binding.detailList.addItems(data.lineItems, true)
        }
    }
}
