/*
 * One key/value pair from the config response, mapped by Gson through the serialized names.
 */
package com.ralrotia.bamboo.config

import com.google.gson.annotations.SerializedName

data class ConfigItemData(
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: String
)
