/*
 * Brand fields, built directly or copied from the MvpZzGoods brand message.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsBrandInfo(
    val id: Long,
    val logo: String,
    val name: String,
    val title: String
) {
    /**
     * The message's logoUrl field fills logo.
     */
    constructor(pb: MvpZzGoods.ZZGoodsBrandInfo) : this(pb.id, pb.logoUrl, pb.name, pb.title)
}
