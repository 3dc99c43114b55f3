/*
 * Builds an immutable goods detail model from a ZZGoodsInfo message in one secondary constructor.
 * It splits the flat message into grouped parts: base, resource, tag, detail-image and media.
 * Brand, release and level are null unless the message's has-check reports them present.
 */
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
    /**
     * Each field is copied straight from the message except the price, which is divided by 100.0,
     * so 1999 becomes 19.99. The first image URL is an empty string when the URL list is empty.
     */
    constructor(pb: MvpZzGoods.ZZGoodsInfo) : this(
        goodsId = pb.id,
        baseInfo = GoodsBaseInfo(
            pb.goodsID,
            pb.goodsNo,
            pb.goodsName,
            pb.desc,
            pb.price / 100.0,
            pb.totalStock,
            pb.remainStock,
            pb.skuID,
            pb.status,
            pb.createTime,
            pb.updateTime,
            when (pb.preview.previewInfoCase) {
                // The set preview case picks the subtype: IMAGE wraps the image and VIDEO wraps
                // the video. Any other case, including no preview set, leaves the preview null.
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.IMAGE -> GoodsDetailImagePreviewInfo(
                    pb.preview.image
                )
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.VIDEO -> GoodsDetailVideoPreviewInfo(
                    pb.preview.video
                )
                else -> null
            },
            pb.subScript
        ),
        resInfo = GoodsResInfo(
            pb.goodsKind,
            if (pb.imgUrlsList.isNullOrEmpty()) "" else pb.getImgUrls(0),
            pb.imgUrlsCount,
            pb.imgUrlsList,
            pb.videoUrlCount,
            pb.videoUrlList,
            pb.modelUrlCount,
            pb.modelUrlList,
            pb.h5Url
        ),
        tagInfo = GoodsTagsInfo(
            pb.tagInfoCount, pb.tagInfoList.map {
                // Tags are converted one for one, keeping the message order.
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

    /**
     * Every property is printed, and nested parts use their own toString.
     */
    override fun toString(): String {
        return "CollectDetailInfo(id=$goodsId, baseInfo=$baseInfo, resInfo=$resInfo, tagInfo=$tagInfo, " +
            "imageDetailInfo=$imageDetailInfo, brandInfo=$brandInfo, releaseInfo=$releaseInfo, levelInfo=$levelInfo, " +
            "detailMediaInfo=$detailMediaInfo, sharedUrl=$sharedUrl, backgroundLayer=$backgroundLayer, " +
            "specialEffectLayer=$specialEffectLayer)"
    }
}
