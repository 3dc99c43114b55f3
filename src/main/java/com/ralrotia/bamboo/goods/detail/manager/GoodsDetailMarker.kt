package com.ralrotia.bamboo.goods.detail.manager

/**
 * 商品详情相关信息
 */
sealed interface GoodsDetailMarker {}
