/*
 * Binds one series entry: the title gets its subscript image span, the preview goes to the content
 * frame, and a long press on the root shows the shield menu.
 */
package com.ralrotia.bamboo.goods.main

import android.view.View
import com.ralrotia.bamboo.databinding.ItemGoodsMainSeriesBinding
import com.ralrotia.bamboo.util.ext.setImageSpan

class GoodsMainSeriesViewHolder(view:View, val shieldClick: (productId:Long, feedbackId:Int) -> Unit) :
    GoodsMainItemHolder(view) {

    private val binding = ItemGoodsMainSeriesBinding.bind(view)

    fun bindData(data: GoodsMainSeriesInfo) {
        binding.seriesInfo =data
        binding.tvGoodsName.setImageSpan(data.subScript ,data.title)

        bindData(data.mainPreview,binding.flGoodsMainContent)

        ShieldController(binding.layoutShield , {
            // Series items report spuId, not a goods id, as the product id.
            shieldClick.invoke(data.spuId,it)
        }){
            data.showShieldSelect.set(false)
        }

        binding.seriesRoot.setOnLongClickListener {
            data.showShieldSelect.set(true)
            true
        }
    }
}
