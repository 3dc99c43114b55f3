/*
 * Holds third-party login credentials and profile fields, and passes them between Android
 * components as a Parcelable. The code and codeType getters derive one token and its kind from
 * whichever of wxCode or accessToken is set. writeToParcel and createFromParcel must handle the
 * nine fields in the same order.
 */
package com.ralrotia.groupx.user.login.mamanger

import android.os.Parcel
import android.os.Parcelable
import common.login.mvp.MvpZtBaseLogin

data class ThirdLoginUserInfo(
    val wxCode: String? = null,
    val openID: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expireIn: Int = 0,
    val headUrl: String? = null,
    val name: String? = null,
    val gender: String? = null,
    val rawUserInfoObject: String? = null
) : Parcelable {
    /**
     * 获取Code：优先微信 code，其次 accessToken，都没有时为空字符串
     */
    val code: String
        get() = wxCode ?: accessToken ?: ""
    
    /**
     * 获取Code类型
     */
    val codeType: MvpZtBaseLogin.CodeTypeEnum
        get() = when {
            // wxCode is checked first, so when both are set the type is WX, consistent with code
            // returning wxCode.
            wxCode != null -> MvpZtBaseLogin.CodeTypeEnum.CODE_TYPE_WX
            accessToken != null -> MvpZtBaseLogin.CodeTypeEnum.CODE_TYPE_QQ
            else -> MvpZtBaseLogin.CodeTypeEnum.CODE_TYPE_UNKNOWN
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel values are positional, so this order must match createFromParcel exactly or
        // fields get swapped.
        parcel.writeString(wxCode)
        parcel.writeString(openID)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeInt(expireIn)
        parcel.writeString(headUrl)
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeString(rawUserInfoObject)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThirdLoginUserInfo> {
        /**
         * Reads in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): ThirdLoginUserInfo = ThirdLoginUserInfo(
            wxCode = parcel.readString(),
            openID = parcel.readString(),
            accessToken = parcel.readString(),
            refreshToken = parcel.readString(),
            expireIn = parcel.readInt(),
            headUrl = parcel.readString(),
            name = parcel.readString(),
            gender = parcel.readString(),
            rawUserInfoObject = parcel.readString()
        )
        override fun newArray(size: Int): Array<ThirdLoginUserInfo?> = arrayOfNulls(size)
    }
}
