package com.ralrotia.bamboo.goods.detail.manager

// 定义一个接口来表示可以提供预览图URL的媒体对象
interface PreviewMedia {
    // 获取预览图URL
    fun getPreviewUrl(): String
}
