/*
 * UI model for the base-info row, built either value by value or from a nullable GoodsBaseInfo
 * plus the page's visibility flags. The secondary constructor replaces each missing value with an
 * empty string, zero or null. A null info therefore gives a bean with a blank name, price 0.0,
 * stock 0 and ids 0.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import com.ralrotia.bamboo.goods.detail.manager.GoodsBaseInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsLevelInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsResInfo
import com.ralrotia.bamboo.goods.detail.manager.PreviewMedia

class GoodsBaseInfoBean(
    val goodsName: String,
    goodsDesc: String,
    val price: Double,
    totalStock: Int,
    val remainStock: Int,
    val level: GoodsLevelInfo?,
    resInfo: GoodsResInfo?,
    val isGroupPriceVisible: Boolean,
    val isBannerVisible: Boolean,
    val timeStamp: Long,
    val stockTimeStamp: Long,
    val isRemainStockVisible: Boolean,
    val goodsItem: PreviewMedia?,
    val subScript: String,
    var lastEnterFrom: () -> String,
    val goodsId: Long = 0L,
    val skuId: Long = 0L
) {
    /**
     * The flags come in a different order here than in the primary constructor, and the delegating
     * call reorders them. isBannerVisible goes ninth and isRemainStockVisible twelfth, so adding a
     * flag means checking both positions. createTime feeds timeStamp and updateTime feeds
     * stockTimeStamp.
     */
    constructor(
        info: GoodsBaseInfo?,
        level: GoodsLevelInfo?,
        resInfo: GoodsResInfo?,
        isGroupPriceVisible: Boolean,
        isRemainStockVisible: Boolean,
        isBannerVisible: Boolean,
        lastEnterFrom: () -> String
    ) :
            this(
                info?.goodsName ?: "",
                info?.goodsDesc ?: "",
                info?.price ?: 0.0,
                info?.totalStock ?: 0,
                info?.remainStock ?: 0,
                level,
                resInfo,
                isGroupPriceVisible,
                isBannerVisible,
                info?.createTime ?: 0L,
                info?.updateTime ?: 0L,
                isRemainStockVisible,
                info?.previewInfo,
                info?.subScript ?: "",
                lastEnterFrom,
                info?.goodsId ?: 0L,
                info?.skuId ?: 0L
            )
}
