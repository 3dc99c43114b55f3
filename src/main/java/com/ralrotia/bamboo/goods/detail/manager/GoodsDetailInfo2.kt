package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.fcgi.FcgiZzGoods
import xplan.zz.goods.mvp.MvpZzGoods

/**
 * Flattened view of one goods item and its sale state, built from the two protobuf messages of a
 * detail response.
 */
data class GoodsDetailInfo2(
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
        pb: MvpZzGoods.ZZGoodsInfo,
        pb2: FcgiZzGoods.CGIZZDetailSaleInfo
    ) : this(
        id = pb.id,
        baseInfo = GoodsBaseInfo(
            pb.goodsID,
            pb.goodsNo,
            pb.goodsName,
            pb.desc,
            pb.price.toDouble() / 100,
            pb.totalStock,
            pb.remainStock,
            pb.skuID,
            pb.status,
            pb.createTime,
            pb.updateTime,
            when (pb.preview.previewInfoCase) {
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.IMAGE -> GoodsDetailImagePreviewInfo(
                    pb.preview.image
                )

                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.VIDEO -> GoodsDetailVideoPreviewInfo(
                    pb.preview.video
                )

                // The H5 preview also keeps the goods and SKU ids.
                MvpZzGoods.ZZGoodsDetailPreview.PreviewInfoCase.H5 -> GoodsDetailH5PreviewInfo(
                    pb.goodsID,
                    pb.skuID,
                    pb.preview.h5
                )

                else -> {
                    // Any other preview case, including none set, leaves the preview null.
                    null
                }
            },
            pb.subScript
        ),
        resInfo = GoodsResInfo(
            pb.goodsKind,
            if (pb.imgUrlsList.isNullOrEmpty()) {
                ""
            } else {
                // The first image is the main image; an empty list gives an empty URL.
                pb.getImgUrls(0)
            },
            pb.imgUrlsCount,
            pb.imgUrlsList,
            pb.videoUrlCount,
            pb.videoUrlList,
            pb.modelUrlCount,
            pb.modelUrlList,
            pb.h5Url
        ),
        tagInfo = GoodsTagsInfo(
            pb.tagInfoCount,
            pb.tagInfoList.map { tag -> GoodsTagInfo(tag) }
        ),
        imageDetailInfo = GoodsDetailImageInfo(
            pb.detailImgUrlsList,
            pb.detailImgUrlsCount
        ),
        brandInfo = if (pb.hasBrandInfo()) {
            // The has checks keep absent optional messages null instead of wrapping protobuf
            // defaults.
            GoodsBrandInfo(pb.brandInfo)
        } else {
            null
        },
        releaseInfo = if (pb.hasReleaseInfo()) {
            GoodsReleaseInfo(pb.releaseInfo)
        } else {
            null
        },
        levelInfo = if (pb.hasLevelInfo()) {
            GoodsLevelInfo(pb.levelInfo)
        } else {
            null
        },
        buttonInfo = GoodsButtonInfo(
            pb2
        ),
        detailMediaInfo = GoodsMediaInfo(pb)
    )
}
