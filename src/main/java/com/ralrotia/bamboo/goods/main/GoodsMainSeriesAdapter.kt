/*
 * Item binder for series entries: it inflates the series layout, builds a
 * GoodsMainSeriesViewHolder that carries the shield callback, and hands each bound item to that
 * holder's bindData.
 */
package com.ralrotia.bamboo.goods.main

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemBinder
import com.tencent.bamboo.R

class GoodsMainSeriesAdapter(private val shieldClick: (productId:Long,feedbackId:Int) -> Unit) :
    ItemBinder<GoodsMainSeriesInfo, GoodsMainSeriesViewHolder>() {
    override fun onBind(holder: GoodsMainSeriesViewHolder, data: GoodsMainSeriesInfo) {
        holder.bindData(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): GoodsMainSeriesViewHolder {
        // Passing false uses parent only for layout params.
        return GoodsMainSeriesViewHolder(inflater.inflate(R.layout.item_goods_main_series, parent, false),shieldClick)
    }
}
