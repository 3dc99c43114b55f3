/*
 * Assembles the detail view for one owned item from a single query response: goods detail, chain
 * info from two nested messages, current owner, trait list, exchange type and present status.
 */
package com.ralrotia.bamboo.goods.collect.manager

import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailInfo
import xplan.zz.order.common.ZzOrderCommon
import xplan.zz.user.fcgi.FcgiZzUserInfo

data class CollectGoodsDetailInfo(
    val detailInfo: GoodsDetailInfo,
    val nftInfo: GoodsNftInfo,
    val ownerInfo: CollectOwnerInfo,
    val featureInfo: CollectFeatureInfo,
    val orderExchangeType: ZzOrderCommon.OrderExchangeType,
    val presentType: FcgiZzUserInfo.PresentStatusType
) {
    constructor(pb: FcgiZzUserInfo.FcgiQueryNFTDetailRsp) : this(
        GoodsDetailInfo(pb.goodsView),
        GoodsNftInfo(pb.nftInfo, pb.skuView.nftInfo),
        CollectOwnerInfo(
            pb.currentUser.headImg,
            pb.currentUser.nickName,
            pb.currentUser.uid
        ),
        CollectFeatureInfo(
            pb.skuView.nftInfo.metaDataListList?.map {
                // Each metadata entry becomes one trait cell; a null metadata list gives an empty
                // trait list instead of throwing.
                CollectFeatureCellInfo(it)
            } ?: emptyList()
        ),
        pb.exchangeType,
        pb.presentStatus
    )
}
