/*
 * Binds CollectSubItemInfo items to layout_self_goods. After the base binding, it sets horizontal
 * margins by position, so neighbouring items mirror each other's spacing.
 */
package com.ralrotia.bamboo.user.self

import android.view.ViewGroup
import com.ralrotia.bamboo.goods.collect.CollectSubItemInfo
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R

class SelfGoodsAdapter(reverse: Boolean) : VariableBindingAdapter<CollectSubItemInfo>(R.layout.layout_self_goods,
    1) {

    /**
     * With reverse false, startParity is 1: odd positions get a 5dp start and 12dp end margin, and
     * even positions get the reverse. With reverse true, the two parities swap.
     */
    private val startParity = if (reverse) 0 else 1

    companion object {
        /**
         * Converted to pixels once, when the companion object is first loaded.
         */
        private val marginStart = 5.dpToPxInt()
        private val marginEnd = 12.dpToPxInt()
    }

    override fun onBind(holder: BindingViewHolder, data: CollectSubItemInfo) {
        super.onBind(holder, data)
        val root = holder.itemView
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        // Items in alternating columns get mirrored start/end margins
        if (holder.layoutPosition % 2 == startParity) {
            params.marginStart = marginStart
            params.marginEnd = marginEnd
        } else {
            params.marginStart = marginEnd
            params.marginEnd = marginStart
        }
        // Both margins are written on every bind, so a recycled view never keeps the values from
        // its previous position. Reassigning layoutParams applies the change.
        root.layoutParams = params
    }
}
