/*
 * Binds the brand-info row: the holder is created from the inflated layout, and each bind only
 * assigns the BrandInfoUiBean to the layout's brandInfo variable. What the row shows is then
 * decided by the layout's own binding expressions.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import app.list.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.databinding.ItemGoodsBrandInfoBinding

class BrandInfoBinder : ItemBinder<BrandInfoUiBean, BrandInfoBinder.BrandInfoViewHolder>() {

    override fun onBind(holder: BrandInfoViewHolder, data: BrandInfoUiBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): BrandInfoViewHolder {
        val binding = ItemGoodsBrandInfoBinding.inflate(inflater, parent, false)
        return BrandInfoViewHolder(binding)
    }

    class BrandInfoViewHolder(
        private val binding: ItemGoodsBrandInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BrandInfoUiBean) {
            // Rebinding a recycled holder replaces the bean, so the row switches to the new item's
            // fields.
            binding.brandInfo = data
        }
    }

}
