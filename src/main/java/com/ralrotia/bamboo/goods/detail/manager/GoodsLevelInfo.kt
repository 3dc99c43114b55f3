/*
 * Copies a goods level's protobuf fields; only detailImgUrl is readable from outside.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsLevelInfo (
    private val id: Long,
    private val name: String,
    private val imgUrl: String,
    val detailImgUrl: String,
){
    constructor(pb: MvpZzGoods.ZZGoodsLevelInfo): this(pb.id, pb.name, pb.imgUrl, pb.detailImgUrl)
}
