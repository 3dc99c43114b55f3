/*
 * Holds a video description's URL.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

data class GoodsVideoDescUiBean(
    val url: String
)
