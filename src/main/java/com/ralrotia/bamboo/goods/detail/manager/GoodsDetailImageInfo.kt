/*
 * Pairs an image list with a count that is stored separately.
 */
package com.ralrotia.bamboo.goods.detail.manager

data class GoodsDetailImageInfo(
    val images: List<String>,
    val count: Int
)
