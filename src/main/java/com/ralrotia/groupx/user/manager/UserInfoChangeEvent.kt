/*
 * Wraps one UserInfo snapshot as an event; equality and hash come only from that snapshot, so two
 * events carrying equal UserInfo compare equal.
 */
package com.ralrotia.groupx.user.manager

class UserInfoChangeEvent(currentInfo: UserInfo) {

    private val userInfo: UserInfo = currentInfo

    override fun equals(other: Any?): Boolean {
        return other === this || other is UserInfoChangeEvent && userInfo == other.userInfo
    }

    override fun hashCode(): Int {
        return userInfo.hashCode()
    }

    override fun toString(): String {
        return "UserInfoChangeEvent(currentInfo=$userInfo)"
    }
}
