/*
 * Gson reads JSON key "open" into needFaceVerify, false when absent.
 */
package com.ralrotia.bamboo.wallet

import com.google.gson.annotations.SerializedName

data class WalletVerifyConfigData (
    @SerializedName("open")
    val needFaceVerify: Boolean = false
)
