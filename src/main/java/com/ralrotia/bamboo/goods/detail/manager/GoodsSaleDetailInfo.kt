/*
 * Converts one ZZGoodsInfo and one CGIZZDetailSaleInfo into a single data class whose parts group
 * the goods fields: base, resources, tags, detail images, brand, release, level, button and media.
 * All conversion happens in the secondary constructor, in one pass that reads no other state; the
 * primary constructor only holds the finished parts. Only the button part reads the sale message.
 * The media part takes the whole goods message, and the optional wrappers take their sub-messages.
 * Repeated fields are passed as lists next to their counts, and each tag is mapped into its own
 * GoodsTagInfo. As a data class, equality and copy cover every part.
 */
package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.fcgi.FcgiZzGoods
import xplan.zz.goods.mvp.MvpZzGoods

/**
 * Flattened view of one goods item and its sale state, built from the two protobuf messages of a
 * detail response.
 */
data class GoodsSaleDetailInfo(
    val id: Long,
    val baseInfo: GoodsBaseInfo,
    val resInfo: GoodsResInfo,
    val tagInfo: GoodsTagsInfo,
    val imageDetailInfo: GoodsDetailImageInfo,
    val brandInfo: GoodsBrandInfo?,
    val releaseInfo: GoodsReleaseInfo?,
    val levelInfo: GoodsLevelInfo?,
    val buttonInfo: GoodsButtonInfo,
    val detailMediaInfo: GoodsMediaInfo,
) {
    /**
     * Price is divided by 100 as a double, so a raw 1999 becomes 19.99.
     */
    constructor(
        goodsInfo: MvpZzGoods.ZZGoodsInfo,
        saleInfo: FcgiZzGoods.CGIZZDetailSaleInfo
    ) : this(
        id = goodsInfo.id,
        baseInfo = GoodsBaseInfo(
            goodsInfo.goodsID,
            goodsInfo.goodsNo,
            goodsInfo.goodsName,
            goodsInfo.desc,
            goodsInfo.price.toDouble() / 100,
            goodsInfo.totalStock,
            goodsInfo.remainStock,
            goodsInfo.skuID,
            goodsInfo.status,
            goodsInfo.createTime,
            goodsInfo.updateTime,
            when (goodsInfo.preview.previewInfoCase) {
                // The preview oneof picks the subclass. An image preview wraps only the image
                // sub-message, without the goods or SKU ids.
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.IMAGE -> GoodsDetailImagePreviewInfo(
                    goodsInfo.preview.image
                )

                // A video preview likewise gets only its video sub-message.
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.VIDEO -> GoodsDetailVideoPreviewInfo(
                    goodsInfo.preview.video
                )

                // The H5 preview also keeps the goods and SKU ids.
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.H5 -> GoodsDetailH5PreviewInfo(
                    goodsInfo.goodsID,
                    goodsInfo.skuID,
                    goodsInfo.preview.h5
                )

                else -> {
                    // Any other preview case, including none set, leaves the preview null.
                    null
                }
            },
            goodsInfo.subScript
        ),
        resInfo = GoodsResInfo(
            goodsInfo.goodsKind,
            if (goodsInfo.imgUrlsList.isNullOrEmpty()) {
                ""
            } else {
                // The first image is the main image; an empty list gives an empty URL.
                goodsInfo.getImgUrls(0)
            },
            goodsInfo.imgUrlsCount,
            goodsInfo.imgUrlsList,
            goodsInfo.videoUrlCount,
            goodsInfo.videoUrlList,
            goodsInfo.modelUrlCount,
            goodsInfo.modelUrlList,
            goodsInfo.h5Url
        ),
        tagInfo = GoodsTagsInfo(
            goodsInfo.tagInfoCount,
            goodsInfo.tagInfoList.map { tag -> GoodsTagInfo(tag) }
        ),
        imageDetailInfo = GoodsDetailImageInfo(
            goodsInfo.detailImgUrlsList,
            goodsInfo.detailImgUrlsCount
        ),
        brandInfo = if (goodsInfo.hasBrandInfo()) {
            // The has checks keep absent optional messages null instead of wrapping protobuf
            // defaults.
            GoodsBrandInfo(goodsInfo.brandInfo)
        } else {
            null
        },
        releaseInfo = if (goodsInfo.hasReleaseInfo()) {
            // Release and level use the same has check, so each of the three optional parts is
            // null independently of the others.
            GoodsReleaseInfo(goodsInfo.releaseInfo)
        } else {
            null
        },
        levelInfo = if (goodsInfo.hasLevelInfo()) {
            GoodsLevelInfo(goodsInfo.levelInfo)
        } else {
            null
        },
        buttonInfo = GoodsButtonInfo(
            saleInfo
        ),
        detailMediaInfo = GoodsMediaInfo(goodsInfo)
    )
}
