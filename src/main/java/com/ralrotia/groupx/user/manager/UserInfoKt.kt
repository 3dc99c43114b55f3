/*
 * Top-level accessors that forward each read to the profile held by UserInfoHolder, so every call
 * asks the profile again instead of keeping a value. The JvmName functions expose the same values
 * to Java under separate names.
 */
@file:JvmName("UserInfoKt")

package com.ralrotia.groupx.user.manager

val sKey: String get() = UserInfoHolder.userInfo.getSessionKey()

// 获取相关objs方法
val userName: String get() = UserInfoHolder.userInfo.getUserName()

val uid: Long get() = UserInfoHolder.userInfo.getUserId()

@JvmName("uidValue")
fun getUid(): Long = uid

val phone: String get() = UserInfoHolder.userInfo.getPhoneNumber()

val imSig: String get() = UserInfoHolder.userInfo.getUserSig()

val code: Int get() = UserInfoHolder.userInfo.getGender()

val headerUrl: String get() = UserInfoHolder.userInfo.getUserHeader()

val userInfo: UserInfo get() = UserInfoHolder.userInfo.getUserInfo()

@JvmName("userInfoValue")
fun getUserInfo(): UserInfo = userInfo

val nickName: String get() = UserInfoHolder.userInfo.getNickName()

fun isFirstLogin():Boolean{
    return UserInfoHolder.userInfo.isLoggedIn()
}

/**
 * When isFirstLogin is false this returns false without reading uid.
 */
fun isCurrentUser(userId: Long): Boolean {
    return isFirstLogin() && userId == uid
}

@JvmName("isCurrentUserId")
fun Long.isCurrentUser(): Boolean = isCurrentUser(this)

// 去掉 "-" 及其之前的部分
fun String.trimServerPhone(): String {
    // For "86-12345" pos is 2, so indices 0..2 are removed and "12345" is left. Only the first
    // dash counts, and a string without a dash is returned unchanged.
    val pos = indexOf("-")
    return if (pos != -1) removeRange(0, pos + 1) else this
}
