/*
 * Data class pairing a UserInfo with the isKick flag; equality compares both.
 */
package com.ralrotia.groupx.user.login.mamanger

import com.ralrotia.groupx.user.manager.UserInfo

data class LogoutEvent(val info: UserInfo, val isKick: Boolean)
