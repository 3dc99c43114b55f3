/*
 * Gson model for the JSON held under the "logoConfig" config key.
 */
package com.ralrotia.bamboo.launch

import com.google.gson.annotations.SerializedName

data class LaunchLogoConfigData(
    @SerializedName("currentLogo")
    val currentLogo: String
)
