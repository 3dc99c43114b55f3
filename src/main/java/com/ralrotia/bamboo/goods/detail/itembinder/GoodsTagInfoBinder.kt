/*
 * List binder for the tag row, which shows all tag names on one line and opens the details when
 * tapped.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemBinder
import com.ralrotia.bamboo.databinding.ItemGoodsTagInfoBinding

class GoodsTagInfoBinder: ItemBinder<GoodsTagUiBean, GoodsTagInfoBinder.TagInfoViewHolder>() {
    class TagInfoViewHolder(private val binding: ItemGoodsTagInfoBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: GoodsTagUiBean) {
            // Loads the font from assets on every bind, so every bound row uses the same face.
            binding.tagDesc.typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/DINNextLTPro-Medium.ttf")
            // Tags ["A", "B", "C"] show as "A·B·C"; an empty list shows an empty string.
            val showText = data.tagsInfo.joinToString(
                separator = "\u00b7",
            )
            binding.tagDesc.text = showText

            binding.root.setOnClickListener(data.onDetail)
        }
    }

    override fun onBind(holder: TagInfoViewHolder, data: GoodsTagUiBean) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): TagInfoViewHolder {
        val binding = ItemGoodsTagInfoBinding.inflate(inflater, parent, false)
        binding.root.tag = false
        return TagInfoViewHolder(binding)
    }
}
