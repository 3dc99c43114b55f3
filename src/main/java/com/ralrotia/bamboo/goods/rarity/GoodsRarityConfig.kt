/*
 * Display settings for one rarity level, parsed by Gson from config JSON. Every field has a
 * default, so omitted fields keep them.
 */
package com.ralrotia.bamboo.goods.rarity

import com.google.gson.annotations.SerializedName

data class GoodsRarityConfig(
        @SerializedName("level")
        val level: Int = 0,
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("textGradualColorStart")
        val textGradualColorStart: String = "#CCFFFFFF",
        @SerializedName("textGradualColorEnd")
        val textGradualColorEnd: String = "#CCFFFFFF"
)
