/*
 * Home banner card holding a link and an image URL, copied from the protobuf banner message.
 */
package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods.ZZHomePageCardBanner

data class BannerCard(
    val bannerUrl: String,
    val bannerImgUrl: String
) : HomeCardMarker {
    constructor(pb: ZZHomePageCardBanner) : this(
        bannerUrl = pb.bannerUrl,
        bannerImgUrl = pb.bannerImgUrl ,
    )
}
