/*
 * Maps share channel codes 1 to 3 to names; any other code gives null.
 */
package com.ralrotia.bamboo.util

/**
 * 分享渠道名称映射
 */
fun getChannelName(channel: Int): String? {
    return when (channel) {
        1 -> "wechat"    //微信
        2 -> "friend_circle"   //朋友圈
        3 -> "qq"   //QQ
        else -> null
    }
}
