/*
 * UI bean for the tag row that holds tag names and a click handler.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.View
import com.ralrotia.bamboo.goods.detail.manager.GoodsTagsInfo

class GoodsTagUiBean(
    tagCount: Int,
    val tagsInfo: List<String>,
    val onDetail: View.OnClickListener
){
    /**
     * A null info, or null tag list, gives a count of 0 and no tag names.
     */
    constructor(info: GoodsTagsInfo?, onDetail: View.OnClickListener):this(
        info?.tagCount ?: 0,
        info?.tagsInfo?.map { it.name }.orEmpty(),
        onDetail
    )
}
