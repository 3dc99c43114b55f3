/*
 * Maps one owned-item query response into a list of entries and keeps the response's isMore flag
 * and cursor with them.
 */
package com.ralrotia.bamboo.goods.collect.manager

import xplan.zz.user.fcgi.FcgiZzUserInfo

data class CollectListData(
    val isMore: Boolean,
    val cursor: Long,
    val list: List<CollectData>
) {

    constructor(pb: FcgiZzUserInfo.FcgiQueryOwnNFTRsp) : this(
        pb.isMore,
        pb.cursor,
        pb.skuViewInfosList.map {
            // Each entry pairs the nested SKU view with the outer record's id, order id, goods
            // status and date.
            CollectData(
                SkuViewInfo(it.skuView),
                it.id,
                it.orderID,
                it.goodsStatus,
                it.createDate
            )
        }
    )
}
