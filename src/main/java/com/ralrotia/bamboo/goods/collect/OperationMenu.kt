/*
 * Shows a list of OperationItem entries as a vertical grid with spanCount columns inside the given
 * RecyclerView. The constructor wires up the adapter and layout manager, registers the item binder
 * and shows the initial list, and replaceItem later swaps a single cell in place. The caller's
 * list is kept and mutated directly, so its changes are shared with the caller.
 */
package com.ralrotia.bamboo.goods.collect

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.MultiTypeAdapter
import com.ralrotia.bamboo.databinding.IconNameBinding
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R

class OperationMenu constructor(
    private val recyclerView: RecyclerView,
    private val items: MutableList<OperationItem>,
    private val spanCount: Int
) {

    private val adapter = MultiTypeAdapter()

    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            recyclerView.context,
            spanCount,
            RecyclerView.VERTICAL,
            false
        )
    }

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        adapter.registerBinder(
            OperationItem::class,
            OperationMenuAdapter(
                R.layout.item_operate_menu,
                0
            )
        )
        adapter.setItems(items)
        // Announces the whole list as inserted in one call; an empty list gives a range of size
        // zero.
        adapter.notifyItemRangeInserted(0, items.size)
    }

    fun replaceItem(item: OperationItem, index: Int) {
        // An index past the end is ignored: with three items, index 3 does nothing.
        if (index >= items.size) {
            return
        }
        items.removeAt(index)
        items.add(index, item)
        adapter.setItems(items)
        // Only the replaced position is rebound, and the other cells stay as they are.
        adapter.notifyItemChanged(index)
    }

    class OperationMenuAdapter(layoutId: Int, varId: Int) : VariableBindingAdapter<OperationItem>(
        layoutId,
        varId
    ) {

        override fun onBind(holder: BindingViewHolder, data: OperationItem) {
            super.onBind(holder, data)
            // A null operate leaves the cell with a time-limited listener that does nothing on
            // tap.
            holder.itemView.setTimeLimitClickListener {
                data.operate?.onClick(this)
            }
            // Text and icon are set only when the binding is IconNameBinding; any other binding
            // keeps just what super.onBind set.
            when (val binding = holder.binding) {
                is IconNameBinding -> {
                    binding.name.text = data.text
                    binding.icon.setImageResource(data.icon)
                }

                else -> {}
            }
        }
    }
}
