/*
 * RecyclerView adapter that always shows one load-error row, inflated from item_load_error_holder,
 * with nothing to bind.
 */
package com.ralrotia.bamboo.goods.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.bamboo.R

class LoadErrorAdapter : RecyclerView.Adapter<LoadErrorAdapter.LoadErrorViewHolder>() {

    class LoadErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadErrorViewHolder {
        return LoadErrorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_load_error_holder, parent, false)
        )
    }

    /**
     * The row layout is static, so binding does nothing.
     */
    override fun onBindViewHolder(holder: LoadErrorViewHolder, position: Int) {
    }

    /**
     * The count is fixed at one, so the error row shows whenever this adapter is attached.
     */
    override fun getItemCount(): Int = 1
}
