/*
 * Holds a user's data for data binding. Five properties are ObservableField, which notify bound
 * views when a new value is set. The others are plain properties. equals, hashCode and toString
 * cover all twelve properties, and getBackgroundUrl returns the very field that holds the avatar
 * URL.
 */
package com.ralrotia.groupx.user.manager

import androidx.databinding.ObservableField

class UserInfoObserverField(
    var uid: Long = 0L,
    var sKey: String = "",
    var isFirstLogin: Boolean = false,
    var phone: ObservableField<String> = ObservableField(""),
    var imSig: String = "",
    var code: Int = 0,
    val headerUrl: ObservableField<String> = ObservableField(""),
    val nickName: ObservableField<String> = ObservableField(""),
    val gender: ObservableField<Int> = ObservableField(1),
    val signature: ObservableField<String> = ObservableField(""),
    var userName: String = "",
    var registerTime: Long = 0
) {
    /**
     * Two instances match only when all twelve properties match; the five ObservableField
     * properties are compared through their own equals, not through their held values.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is UserInfoObserverField
                && uid == other.uid && sKey == other.sKey && isFirstLogin == other.isFirstLogin
                && phone == other.phone && imSig == other.imSig && code == other.code && headerUrl == other.headerUrl
                && nickName == other.nickName && gender == other.gender && signature == other.signature
                && userName == other.userName && registerTime == other.registerTime
    }

    /**
     * Combines the same twelve properties as equals with the usual multiply-by-31 scheme, so equal
     * objects hash alike; isFirstLogin adds 1 when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + sKey.hashCode()
        result = 31 * result + (if (isFirstLogin) 1 else 0)
        result = 31 * result + phone.hashCode()
        result = 31 * result + imSig.hashCode()
        result = 31 * result + code
        result = 31 * result + headerUrl.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + registerTime.hashCode()
        return result
    }

    /**
     * Pages drawn over the user's background use the avatar.
     */
    fun getBackgroundUrl(): ObservableField<String> = headerUrl

    override fun toString(): String {
        return "UserInfoObserverFiled(uid=$uid, sKey=$sKey, isFirstLogin=$isFirstLogin, phone=$phone, imSig=$imSig, code=$code, " +
                "headerUrl=$headerUrl, nickName=$nickName, gender=$gender, signature=$signature, userName=$userName, registerTime=$registerTime)"
    }
}
