/*
 * Home config parsed with Gson; both fields default to null when absent.
 */
package com.ralrotia.bamboo.goods.main.home

import com.google.gson.annotations.SerializedName

data class GoodsHomeConfig(
    @SerializedName("EffectFloat")
    val effectFloat: String ?=null,
    @SerializedName("logo")
    val logo: String ?=null
)
