/*
 * Holds a left and a right collect entry plus a selection flag. Equality, hashing and toString use
 * only the two entries, so two instances that differ only in `selected` compare equal.
 */
package com.ralrotia.bamboo.goods.collect

import androidx.databinding.ObservableField

class CollectItemInfo {
    val leftGoods: CollectSubItemInfo? = null
    val rightGoods: ObservableField<CollectSubItemInfo>? = null
    val selected: ObservableField<Boolean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectItemInfo) return false
        return leftGoods == other.leftGoods && rightGoods == other.rightGoods
    }

    override fun hashCode(): Int {
        // A null `leftGoods` or `rightGoods` hashes to 0 through Kotlin's nullable `hashCode`
        // extension, so this never throws.
        var result = leftGoods.hashCode()
        result = 31 * result + (rightGoods.hashCode())
        return result
    }

    override fun toString(): String = "CollectItemInfo(leftGoods=$leftGoods, rightGoods=$rightGoods)"
}
