package com.ralrotia.groupx.user.login.mamanger

/**
 * @类名 LoginExtInfo
 */
data class LoginExtInfo(
    val needReturnHome: Boolean,
    val extInfo: Any? = null // 扩展字段
)
