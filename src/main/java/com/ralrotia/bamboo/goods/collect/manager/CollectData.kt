/*
 * Holds one owned item: its SKU view, ids, goods status and creation date.
 */
package com.ralrotia.bamboo.goods.collect.manager

import xplan.zz.user.mvp.MvpZzUserWallet

data class CollectData(
    val skuViewInfo: SkuViewInfo,
    val id: Long,
    val orderId: Long,
    val status: MvpZzUserWallet.UserGoodsStatus,
    val createDate: String
)
