/*
 * Registers the load-more and empty-state row types on a MultiTypeAdapter, each bound through a
 * data-binding layout. Both binders make the row span every column in a staggered grid. The
 * load-more row also gets the given bottom margin, and the empty row gets the given text gravity.
 * ListItemRegistry exposes the same registration as a plain function call.
 */
package com.ralrotia.bamboo.component

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.list.MultiTypeAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralrotia.bamboo.databinding.TitleTextBinding
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R

fun MultiTypeAdapter.registerListItems(bottomMargin: Int = 0, gravity: Int = Gravity.CENTER) {
    registerBinder(ListLoadMoreBean::class, object : VariableBindingAdapter<ListLoadMoreBean>(R.layout.item_list_load_more, 1) {
        override fun onBind(holder: BindingViewHolder, data: ListLoadMoreBean) {
            super.onBind(holder, data)
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // In a staggered grid the row would otherwise fill a single column; reassigning
                // layoutParams makes the view lay out again with the change.
                layoutParams.isFullSpan = true
                holder.itemView.layoutParams = layoutParams
            }
            // The cast requires the row's layout params to be MarginLayoutParams, otherwise it
            // throws ClassCastException.
            val marginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = bottomMargin
            holder.itemView.layoutParams = marginLayoutParams
        }
    })

    // 数据加载为空时的view
    registerBinder(ListEmptyBean::class, object : VariableBindingAdapter<ListEmptyBean>(R.layout.item_list_empty, 1) {
        override fun onBind(holder: BindingViewHolder, data: ListEmptyBean) {
            super.onBind(holder, data)
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
                holder.itemView.layoutParams = layoutParams
            }
            val binding = holder.binding
            // Gravity is applied only for a TitleTextBinding, and the cast needs tvEmpty's params
            // to be FrameLayout.LayoutParams.
            if (binding is TitleTextBinding) {
                val layoutParams = binding.tvEmpty.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = gravity
                binding.tvEmpty.layoutParams = layoutParams
            }
        }
    })
}

object ListItemRegistry {
    /**
     * This path always uses the default Gravity.CENTER.
     */
    fun registerListItems(adapter: MultiTypeAdapter, bottomMargin: Int = 0) = adapter.registerListItems(bottomMargin)
}
