/*
 * Data class pairing a uid with its auto-login flag and LoginExtInfo.
 */
package com.ralrotia.groupx.user.login.mamanger

data class LoginSuccessEvent(val uid: Long, val isAutoLogin: Boolean, val extInfo: LoginExtInfo)
