/*
 * Holds a single-goods home-page card by flattening the nested homePageGoodsViewInfo of its
 * protobuf message. Every field comes from that one nested view info. Only the preview is
 * transformed, through HomeCardFactory, into a card.
 */
package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods

data class MainPageSingleGoodsInfo(
    val id: Long,
    val goodsId: Long,
    val goodsName: String,
    val status: Int,
    val levelImgUrl: String,
    val weight: Int,
    val picUrl: String,
    val skuIds: List<Long>,
    val remainStock: Int,
    val brandName: String,
    val brandLogoUrl: String,
    val mainPreview: HomeCard,
    val totalStock: Int,
    val subScript: String
) : HomeCardMarker {
    /**
     * Unlike the series card, no defaults are substituted here, so empty strings and zero counts
     * pass through unchanged.
     */
    constructor(pb: MvpZzGoods.ZZHomePageCardSingle) : this(
        id = pb.homePageGoodsViewInfo.id,
        goodsId = pb.homePageGoodsViewInfo.goodsID,
        goodsName = pb.homePageGoodsViewInfo.goodsName,
        status = pb.homePageGoodsViewInfo.status,
        levelImgUrl = pb.homePageGoodsViewInfo.levelImgUrl,
        weight = pb.homePageGoodsViewInfo.weight,
        picUrl = pb.homePageGoodsViewInfo.picUrl,
        skuIds = pb.homePageGoodsViewInfo.skuIDsList,
        remainStock = pb.homePageGoodsViewInfo.remainStock,
        brandName = pb.homePageGoodsViewInfo.brandName,
        brandLogoUrl = pb.homePageGoodsViewInfo.brandLogoUrl,
        mainPreview = HomeCardFactory.createCard(pb.homePageGoodsViewInfo.preview),
        totalStock = pb.homePageGoodsViewInfo.totalStock,
        subScript = pb.homePageGoodsViewInfo.subScript
    )
}
