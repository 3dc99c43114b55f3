package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsDetailInfo(
    val goodsId: Long,
    val baseInfo: GoodsBaseInfo,
    val resInfo: GoodsResInfo,
    val tagInfo: GoodsTagsInfo,
    val imageDetailInfo: GoodsDetailImageInfo,
    val brandInfo: GoodsBrandInfo?,
    val releaseInfo: GoodsReleaseInfo?,
    val levelInfo: GoodsLevelInfo?,
    val detailMediaInfo: GoodsMediaInfo,
    val sharedUrl: String,
    val backgroundLayer: String,
    val specialEffectLayer: String
) {
    constructor(pb: MvpZzGoods.ZZGoodsInfo) : this(
        goodsId = pb.id,
        baseInfo = GoodsBaseInfo(
            goodsID = pb.goodsID,
            goodsNo = pb.goodsNo,
            goodsName = pb.goodsName,
            desc = pb.desc,
            price = pb.price / 100.0,
            totalStock = pb.totalStock,
            remainStock = pb.remainStock,
            skuID = pb.skuID,
            status = pb.status,
            createTime = pb.createTime,
            updateTime = pb.updateTime,
            preview = when (pb.preview.previewInfoCase) {
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.IMAGE -> GoodsDetailImagePreviewInfo(
                    pb.preview.image
                )
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.VIDEO -> GoodsDetailVideoPreviewInfo(
                    pb.preview.video
                )
                else -> null
            },
            subScript = pb.subScript
        ),
        resInfo = GoodsResInfo(
            kind = pb.goodsKind,
            thumb = if (pb.imgUrlsList.isNullOrEmpty()) "" else pb.getImgUrls(0),
            iconCount = pb.imgUrlsCount,
            iconList = pb.imgUrlsList,
            videoCount = pb.videoUrlCount,
            videoList = pb.videoUrlList,
            modelCount = pb.modelUrlCount,
            modelList = pb.modelUrlList,
            h5 = pb.h5Url
        ),
        tagInfo = GoodsTagsInfo(
            tagInfoCount = pb.tagInfoCount, tag = pb.tagInfoList.map {
                GoodsTagInfo(it)
            }
        ),
        imageDetailInfo = GoodsDetailImageInfo(pb.detailImgUrlsList, pb.detailImgUrlsCount),
        brandInfo = if (pb.hasBrandInfo()) GoodsBrandInfo(pb.brandInfo) else null,
        releaseInfo = if (pb.hasReleaseInfo()) GoodsReleaseInfo(pb.releaseInfo) else null,
        levelInfo = if (pb.hasLevelInfo()) GoodsLevelInfo(pb.levelInfo) else null,
        detailMediaInfo = GoodsMediaInfo(pb),
        sharedUrl = pb.shareH5Url,
        backgroundLayer = pb.backgroundLayer,
        specialEffectLayer = pb.specialEffectsLayer
    )

    override fun toString(): String {
        return "CollectDetailInfo(id=$goodsId, baseInfo=$baseInfo, resInfo=$resInfo, tagInfo=$tagInfo, " +
            "imageDetailInfo=$imageDetailInfo, brandInfo=$brandInfo, releaseInfo=$releaseInfo, levelInfo=$levelInfo, " +
            "detailMediaInfo=$detailMediaInfo, sharedUrl=$sharedUrl, backgroundLayer=$backgroundLayer, " +
            "specialEffectLayer=$specialEffectLayer)"
    }
}
