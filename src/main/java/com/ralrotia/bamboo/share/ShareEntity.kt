/*
 * Plain holder for share card content, filled directly or copied field by field from a share
 * content message.
 */
package com.ralrotia.bamboo.share

import xplan.zz.goods.mvp.MvpZzGoods

data class ShareEntity(
    val title: String,
    val picUrl: String,
    val desc: String,
    val linkUrl: String
){
    constructor(pb: MvpZzGoods.ZZShareContent):this(
        pb.title,
        pb.picUrl,
        pb.desc,
        pb.linkUrl
    )
}
