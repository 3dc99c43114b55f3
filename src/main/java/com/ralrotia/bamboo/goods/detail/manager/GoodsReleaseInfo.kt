/*
 * Copies a release entry's protobuf fields, exposing the name and release time.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsReleaseInfo (
    private val id: Long,
    val name: String,
    val releaseTime: Long
){
    constructor(pb: MvpZzGoods.ZZGoodsReleaseInfo): this(pb.id, pb.name, pb.releaseTime)
}
