/*
 * Holds an owner's avatar image, nickname and uid as immutable values.
 */
package com.ralrotia.bamboo.goods.collect.manager

data class CollectOwnerInfo(
    val headerImg: String,
    val nickName: String,
    val uid: Long
)
