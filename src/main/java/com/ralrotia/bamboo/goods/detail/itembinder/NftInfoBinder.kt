/*
 * Binds an NFT info row: each bind empties the container, adds the item's line items to it, and
 * sets a click listener on the whole row. The listener forwards every click to the item's onDetail
 * handler. Since it is replaced on each bind, clicks always go to the item currently shown.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.LayoutInflater
import app.list.ItemBinder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.databinding.ItemGoodsNftInfoBinding

class NftInfoBinder : ItemBinder<GoodsNftInfoItems, NftInfoBinder.NftInfoViewHolder>() {

    override fun onBind(holder: NftInfoViewHolder, data: GoodsNftInfoItems) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): NftInfoViewHolder {
        val binding = ItemGoodsNftInfoBinding.inflate(inflater, parent, false)
        return NftInfoViewHolder(binding)
    }

    class NftInfoViewHolder(
        private val binding: ItemGoodsNftInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GoodsNftInfoItems) {
            // Recycled holders still contain the previous item's child views, so the container is
            // emptied first to stop rows from stacking up.
            binding.nftContainer.removeAllViews()
            binding.nftContainer.addItems(data.lineItems)
            binding.root.setOnClickListener(NftInfoClickListener(data))
        }

        /**
         * Captures the item bound at that moment and passes the clicked view, which may be null,
         * straight to its onDetail.
         */
        private class NftInfoClickListener(
            private val item: GoodsNftInfoItems
        ) : View.OnClickListener {

            override fun onClick(v: View?) {
                item.onDetail.onClick(v)
            }
        }
    }
}
