/*
 * Pairs a sale detail with a flag for whether the list should refresh, with field-based equality,
 * hashing and text.
 */
package com.ralrotia.bamboo.goods.detail

import com.ralrotia.bamboo.goods.detail.manager.GoodsSaleDetailInfo

class GoodsDetailNotifyInfo(
    val goodsDetailInfo: GoodsSaleDetailInfo,
    val shouldRefreshList: Boolean,
) {
    /**
     * Equality depends on GoodsSaleDetailInfo's own equals as well as the refresh flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsDetailNotifyInfo) return false
        return goodsDetailInfo == other.goodsDetailInfo && shouldRefreshList == other.shouldRefreshList
    }

    override fun hashCode(): Int {
        var result = goodsDetailInfo.hashCode()
        // Mirrors equals: the detail's hash times 31, plus 1 when refresh is set, so equal
        // instances hash alike.
        result = 31 * result + if (shouldRefreshList) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GoodsDetailNotifyInfo(goodsDetailInfo=$goodsDetailInfo, shouldRefreshList=$shouldRefreshList)"
    }
}
