/*
 * Binds a feature-info list item whose grid gets its own FeatureCellAdapter when the holder is
 * created. onBind then only pushes the item's features into that adapter. It hides the whole item
 * when there are none.
 */
package com.ralrotia.bamboo.goods.collect.detail.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemBinder
import com.ralrotia.bamboo.databinding.CollectFeatureInfoBinding
import com.ralrotia.bamboo.goods.collect.manager.CollectFeatureInfo
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.visible

class FeatureInfoDelegate : ItemBinder<CollectFeatureInfo, FeatureInfoDelegate.FeatureInfoHolder>() {
    class FeatureInfoHolder(val binding: CollectFeatureInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder, so rebinding only swaps the adapter's data.
            binding.gridLayout.setAdapter(FeatureCellAdapter())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): FeatureInfoHolder {
        val binding = CollectFeatureInfoBinding.inflate(inflater, parent, false)
        return FeatureInfoHolder(binding)
    }

    override fun onBind(holder: FeatureInfoHolder, data: CollectFeatureInfo) {
        // Null or empty features hide the item; the visible() call restores a recycled holder that
        // had been hidden.
        if (data.features.isNullOrEmpty()) {
            holder.binding.root.gone()
        } else {
            holder.binding.root.visible()
            (holder.binding.gridLayout.adapter as? FeatureCellAdapter)?.setItems(data.features)
        }

    }
}
