/*
 * Shows one description image per row, sized to the screen width minus 30dp with its aspect ratio
 * kept. The title is shown only on the row at adapter position 0. Glide loads into a CustomTarget
 * kept by the holder, so the image's real size is known before the view is resized. Each bind
 * first clears the view and the previous target, so a recycled row does not receive an earlier
 * item's image.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import app.list.ItemBinder
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralrotia.bamboo.databinding.ItemGoodsImageDescInfoBinding
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.getScreenWidth

class GoodsImageDescBinder : ItemBinder<GoodsImageDescUiBean, GoodsImageDescBinder.GoodsImageDescViewHolder>() {
    override fun onBind(holder: GoodsImageDescViewHolder, data: GoodsImageDescUiBean) {
        // bindingAdapterPosition is -1 (NO_POSITION) when the holder is not attached to a known
        // position, which also hides the title.
        holder.bind(data, holder.bindingAdapterPosition == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): GoodsImageDescViewHolder {
        val binding = ItemGoodsImageDescInfoBinding.inflate(inflater)
        binding.root.tag = false
        return GoodsImageDescViewHolder(binding)
    }

    class GoodsImageDescViewHolder(
        private val binding: ItemGoodsImageDescInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The request started by the last bind, kept so the next bind can cancel it.
         */
        private var target: CustomTarget<Drawable>? = null

        fun bind(data: GoodsImageDescUiBean, isShowDesc: Boolean) {
            // The row stops showing the previous image before that image's request is released.
            Glide.with(binding.content).clear(binding.content)
            // Cancels the earlier request. Without this, a slow load started for a previous item
            // could still reach onResourceReady and resize and fill this recycled row.
            target?.let { Glide.with(binding.content).clear(it) }
            target = Glide.with(binding.content).load(data.imageUrl).into(object : CustomTarget<Drawable>(){

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Fit the image to the screen width minus margins, keeping its aspect ratio
                    val w = resource.intrinsicWidth
                    val h = resource.intrinsicHeight
                    // Height over width, e.g. 1080x540 gives 0.5; a zero width falls back to 1 so
                    // the row becomes square instead of dividing by zero.
                    val ratio = if (w == 0) 1f else h.toFloat() / w
                    val params = binding.content.layoutParams
                    // Example: on a 1080 px screen at density 3, 30dp is 90 px, so width is 990
                    // and, at ratio 0.5, height is 495.
                    params.width = binding.content.context.getScreenWidth() - 30.dpToPxInt()
                    params.height = (params.width * ratio).toInt()
                    binding.content.layoutParams = params
                    // The decoded drawable is passed to Glide again to set it on the ImageView
                    // after the view has been resized.
                    Glide.with(binding.content).load(resource).into(binding.content)
                }

                // Nothing is reset here; the next bind's clear of binding.content removes the
                // shown image.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

            // Title visibility is set on every bind, so a recycled row that moves away from
            // position 0 hides it.
            binding.title.visibility = if (isShowDesc) View.VISIBLE else View.GONE
        }
    }
}
