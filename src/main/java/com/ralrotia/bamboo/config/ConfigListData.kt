/*
 * Top-level config response parsed by Gson: the key/value items plus code and version, which are
 * not read here.
 */
package com.ralrotia.bamboo.config

import com.google.gson.annotations.SerializedName

data class ConfigListData(
    @SerializedName("data")
    var data: List<ConfigItemData>,
    @SerializedName("code")
    var code: Int,
    @SerializedName("version")
    var version: Int,
)
