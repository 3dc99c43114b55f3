/*
 * JSON shape of the WeChat message extension; jumpUrl may be absent.
 */
package com.tencent.bamboo.wxapi

import com.google.gson.annotations.SerializedName

data class WXShowMessageData(
    @SerializedName(value = "jumpUrl")
    val jumpUrl: String?
)
