/*
 * Numeric codes for the preview kinds, where 0 means no preview.
 */
package com.ralrotia.bamboo.goods.detail.manager

enum class GoodsPreviewType(val value: Int) {
    IMAGE(1),
    VIDEO(2),
    MEDIA_NOT_SET(0)
}
