package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods.ZZGoodsViewPreview

/**
 * 工厂方法，根据传入的产品预览 [ZZGoodsViewPreview] 对象来创建相应的主页预览组件。
 *
 * @param preview 基于ZZGoodsViewPreview创建主页预览组件的预览对象
 * @return 创建好的主页预览组件 [HomeCard]
 */
fun createCard(preview: ZZGoodsViewPreview): HomeCard {
    // 使用when语句处理不同的产品预览情况
    return when (preview.previewInfoCase) {
        // 当产品预览信息为浮层图片时，创建对应的组件
        ZZGoodsViewPreview.PreviewInfoCase.FLOATIMAGES -> MainPreviewFloatImage(preview.floatImages)
        // 当产品预览信息包含图片集合时，创建对应的组件
        ZZGoodsViewPreview.PreviewInfoCase.IMAGES -> MainPreviewSimpleImage(preview.images)
        // 当产品预览信息包含GIF集合时，创建对应的组件
        ZZGoodsViewPreview.PreviewInfoCase.GIFS -> MainPreviewSimpleImage(preview.gifs)
        // 当产品预览信息包含视频集合时，创建对应的组件
        ZZGoodsViewPreview.PreviewInfoCase.VIDEOS -> MainPreviewVideo(preview.videos)
        // 如果以上情况都没有匹配到，则创建一个空的组件作为默认返回值
        else -> EmptyCard()
    }
}

/** The object form the card classes call. */
object HomeCardFactory {
    fun createCard(preview: ZZGoodsViewPreview): HomeCard = com.ralrotia.bamboo.goods.main.home.createCard(preview)
}
