/*
 * Holds the present config read from remote config. The field defaults stand for giving closed, a
 * limit of zero days and no rules page.
 */
package com.ralrotia.bamboo.goods.present.nft

import com.google.gson.annotations.SerializedName

/**
 * The "NFTPresentConfig" config: whether giving is open, how many days a collectible is held before
 * it can be given, and the rules page.
 */
data class NFTPresentConfig(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("limitDay")
    val limitDay: Int = 0,
    @SerializedName("ruleUrl")
    val ruleUrl: String = "",
)

/**
 * A mutable holder that NFTPresentManager writes on each successful config load and reads in its
 * getters.
 */
class NFTPresentCache {
    /**
     * The defaults (giving closed) until a config has been parsed.
     */
    var presentConfig: NFTPresentConfig = NFTPresentConfig()
}
