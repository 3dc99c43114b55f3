/*
 * Binds GoodsMainImageInfo items for the multi-type list. Each view holder is inflated from
 * item_goods_main and gets the shield callback, and binding passes the data to the holder.
 */
package com.ralrotia.bamboo.goods.main

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemBinder
import com.tencent.bamboo.R

class GoodsMainImageBinder(private val shieldClick: (Long, Int) -> Unit) :
    ItemBinder<GoodsMainImageInfo, GoodsMainImageViewHolder>() {
    override fun onBind(holder: GoodsMainImageViewHolder, data: GoodsMainImageInfo) =
        holder.bindData(data)

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater) : GoodsMainImageViewHolder {
        val itemView = inflater.inflate(R.layout.item_goods_main, parent, false)
        return GoodsMainImageViewHolder(itemView, shieldClick)
    }
}
