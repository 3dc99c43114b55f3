/*
 * Lets a share module turn dialog channel names into the names sent to the page, and hand the
 * result over as JSON.
 */
package com.ralrotia.bamboo.web.share

import org.json.JSONObject

/**
 * 分享渠道目标接口
 * 用于兼容JS侧传递的渠道值与原生渠道值的映射
 * 以及分享结果回调的封装
 */
interface ShareChannelTarget {
    val callback: ((JSONObject) -> Unit)?

    /**
     * 将JS传递的渠道值映射到原生渠道值。
     * 例如：wechat->wechat_friend, friend_circle->friend_circle, copy->url, saveImage->save_pic
     * qq->qq, 其他默认返回空字符串
     */
    fun mapChannel(shareChannel: String): String

    object ShareChannelHelper {
        /**
         * Builds a channel object and invokes callback if one is set; with a null callback the
         * result is dropped. For example, saveImage is sent as save_pic.
         */
        fun sendShareResult(target: ShareChannelTarget, shareChannel: String) {
            val json =  JSONObject().apply {
                put("channel", target.mapChannel(shareChannel))
            }
            target.callback?.invoke(json)
        }

        /**
         * An unlisted name, such as weibo, maps to an empty string rather than failing.
         */
        fun resolveChannel(target: ShareChannelTarget, shareChannel: String): String {
            return when (shareChannel) {
                "wechat" -> "wechat_friend"
                "qq" -> "qq"
                "friend_circle" -> "friend_circle"
                "copy" -> "url"
                "saveImage" -> "save_pic"
                else -> ""
            }
        }
    }
}
