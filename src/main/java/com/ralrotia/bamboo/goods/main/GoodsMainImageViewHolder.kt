/*
 * Binds one image goods entry to its layout and wires the shield menu: a long press shows it, and
 * picking an option reports goodsId with the feedback id.
 */
package com.ralrotia.bamboo.goods.main

import android.graphics.Typeface
import android.view.View
import com.ralrotia.bamboo.databinding.GoodsMainItemBinding
import com.ralrotia.bamboo.util.ext.setImageSpan

class GoodsMainImageViewHolder(view:View, val shieldClick: (productId: Long, feedbackId: Int) -> Unit) :
    GoodsMainItemHolder(view) {

    private val binding = GoodsMainItemBinding.bind(view)

    fun bindData(data: GoodsMainImageInfo) {
        binding.imageInfo = data
        binding.tvGoodsName.text = data.name

        binding.tvGoodsName.setImageSpan(data.subScript , data.name)

        // The typeface is loaded from the asset file again on every bind.
        binding.tvGoodsCount.typeface = Typeface.createFromAsset(itemView.context.assets,"fonts/DINNextLTPro-Medium.ttf");
        bindData(data.mainPreview,binding.flGoodsMainContent)

        // A fresh controller per bind makes its listeners capture the current data.
        ShieldController(binding.layoutShield , {
            shieldClick.invoke(data.goodsId,it)
        },{
            data.showShieldSelect.set(false)
        })

        binding.rootLayout.setOnLongClickListener {
            data.showShieldSelect.set(true)
            true
        }
    }
}
