/*
 * Feeds a grid of feature cells from a private list that setItems replaces wholesale. Each cell
 * shows a trait, its value and a formatted rarity. getView inflates a cell only when no recycled
 * view is offered, then fills its three text fields by position.
 */
package com.ralrotia.bamboo.goods.collect.detail.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralrotia.bamboo.goods.collect.manager.CollectFeatureCellInfo
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.tencent.bamboo.R

class FeatureCellAdapter : BaseAdapter() {
    /**
     * The lookups may find nothing, so every text assignment in getView is null-safe.
     */
    class FeatureCellHolder(val root: View) {
        val titleView = root.findViewById<TextView>(R.id.tv_trait)
        val valueView = root.findViewById<TextView>(R.id.tv_trait_value)
        val rarityView = root.findViewById<TextView>(R.id.tv_rarity)
    }

    private val items = arrayListOf<CollectFeatureCellInfo>()
    /**
     * The items are copied into the adapter's own list, so the caller's list can change without
     * affecting the grid until the next call.
     */
    fun setItems(newItems: List<CollectFeatureCellInfo>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    override fun getItem(position: Int) = items.getOrNull(position)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // A recycled view is wrapped in a fresh holder, so the id lookups run again on every call.
        val holder =
            if (convertView == null) {
                val root = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.layout_feature_cell_info, parent, false)
                FeatureCellHolder(root)
            } else {
                FeatureCellHolder(convertView)
            }

        holder.titleView?.text = getItem(position)?.trait
        holder.valueView?.text = getItem(position)?.traitValue
        // A missing rarity is formatted as 0f.
        holder.rarityView?.text =
            getFormattedString(
                R.string.own_this_feature_percent,
                getItem(position)?.rarity
                    ?: 0f
            )
        return holder.root
    }
}
