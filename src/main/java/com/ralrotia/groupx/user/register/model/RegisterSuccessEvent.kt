package com.ralrotia.groupx.user.register.model

import com.ralrotia.groupx.user.manager.UserInfo

/**
 * 注册账号的 result
 */
data class RegisterSuccessEvent @JvmOverloads constructor(
    var userInfo: UserInfo? = null
)
