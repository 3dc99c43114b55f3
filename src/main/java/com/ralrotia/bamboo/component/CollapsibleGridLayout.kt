/*
 * Mirrors a ListAdapter into a three-column GridLayout. Every data change rebuilds all cells from
 * scratch, and each cell takes an equal share of its row's width.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ListAdapter

/**
 * 按适配器内容排列的网格，三列
 */
class CollapsibleGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    var adapter: ListAdapter? = null
        private set

    private val observer = object : DataSetObserver() {
        override fun onChanged() = fillCells()
    }

    init {
        columnCount = 3
    }

    fun setAdapter(adapter: ListAdapter?) {
        // Unregistering from the old adapter first stops its later changes from refilling this
        // grid.
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        fillCells()
    }

    private fun fillCells() {
        removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.count) {
            // convertView is null, so every cell is a new view. A width of 0 with column weight 1
            // splits the row evenly, so three cells in a 300 px row get about 100 px each.
            addView(adapter.getView(i, null, this), LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f)).apply { width = 0 })
        }
    }
}
