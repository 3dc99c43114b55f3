/*
 * Holds a series card for the home page, built from its protobuf message by the secondary
 * constructor. Most fields are copied as-is. The share fields come from the nested share info, and
 * the preview message is turned into a card through HomeCardFactory.
 */
package com.ralrotia.bamboo.goods.main.home

import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R
import xplan.zz.goods.mvp.MvpZzGoods

data class MainPageSeriesGoodsInfo(
    val title: String,
    val actionUrl: String,
    val spuId: Long,
    val brandName: String,
    val brandLogoUrl: String,
    val brandId: Long,
    val buttonText: String,
    val levelImgUrl: String,
    val shareTitle: String,
    val shareDesc: String,
    val shareImage: String,
    val mainPreview: HomeCard,
    val buttonDisable: Boolean,
    val isH5FullScreen: Boolean,
    val reportFlag: String,
    val subScript: String
) : HomeCardMarker {

    constructor(pb: MvpZzGoods.ZZHomePageCardSeries) : this(
        title = pb.title,
        actionUrl = pb.actionUrl,
        spuId = pb.spuID,
        brandName = pb.brandName,
        brandLogoUrl = pb.brandLogoUrl,
        brandId = pb.brandID,
        buttonText = if (pb.buttonText.isNullOrEmpty()) getString(R.string.see_detail) else pb.buttonText,
        levelImgUrl = pb.levelImgUrl,
        shareTitle = pb.shareInfo.title,
        shareDesc = pb.shareInfo.desc,
        shareImage = pb.shareInfo.picUrl,
        mainPreview = HomeCardFactory.createCard(pb.preview),
        buttonDisable = pb.buttonDisable,
        isH5FullScreen = pb.isH5FullScreen,
        reportFlag = pb.reportFlag,
        subScript = pb.subScript
    )
}
