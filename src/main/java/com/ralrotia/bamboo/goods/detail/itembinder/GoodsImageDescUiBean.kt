/*
 * Data for one description image row: only the URL that Glide loads.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

data class GoodsImageDescUiBean(
    val imageUrl: String
)
