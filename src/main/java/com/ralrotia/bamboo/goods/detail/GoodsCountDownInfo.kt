/*
 * Holds remaining stock and a sale flag, with field-based equality and hashing, so equal values
 * compare equal.
 */
package com.ralrotia.bamboo.goods.detail

class GoodsCountDownInfo(
    val remainStock: Int,
    val isSale: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsCountDownInfo) return false
        return remainStock == other.remainStock && isSale == other.isSale
    }

    override fun hashCode(): Int {
        var result = remainStock
        // The flag adds 1 or 0 after scaling by 31, so stock 5 on sale hashes to 156.
        result = 31 * result + if (isSale) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GoodsCountDownInfo(remainStock=$remainStock, isSale=$isSale)"
    }
}
