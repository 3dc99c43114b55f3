/*
 * Stores a tag count next to a separate list of tags.
 */
package com.ralrotia.bamboo.goods.detail.manager

data class GoodsTagsInfo (val tagCount: Int, val tagsInfo: List<GoodsTagInfo>)
