/*
 * Holds brand logo, name and title as observable strings; the secondary constructor accepts a null
 * GoodsBrandInfo and uses empty strings and id 0 for missing values.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import androidx.databinding.ObservableField
import com.ralrotia.bamboo.goods.detail.manager.GoodsBrandInfo

class BrandInfoUiBean(
    id: Long,
    val logo: ObservableField<String>,
    val name: ObservableField<String>,
    val title: ObservableField<String>
) {
    constructor(info: GoodsBrandInfo?) : this(
        info?.id ?: 0,
        ObservableField(info?.logo ?: ""),
        ObservableField(info?.name ?: ""),
        ObservableField(info?.title ?: "")
    )
}
