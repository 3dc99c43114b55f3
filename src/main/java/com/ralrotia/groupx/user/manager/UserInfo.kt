/*
 * Holds one user's profile and session data as an immutable value that Gson can fill, that can be
 * built from either of two response messages, and that can pass between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the twelve fields in the same
 * order and with the same types, or unparcelling will put values into the wrong fields. Gson
 * matches fields that lack SerializedName by their Kotlin property names.
 */
package com.ralrotia.groupx.user.manager

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import common.login.mvp.MvpZtBaseLogin
import common.user.mvp.MvpZtBaseUser

/**
 *     用户信息
 */

data class UserInfo constructor(
    @SerializedName("uid") val uid: Long = 0L,
    val sKey: String = "",
    val firstLogin: Boolean = false, // 是否第一次登陆
    val phone: String = "", // 手机号码
    val imSig: String = "",
    @SerializedName("nickName") val nickName: String = "",
    @SerializedName("sex") val sex: Int = 0, // 性别
    @SerializedName("headerUrl") val headerUrl: String = "",
    @SerializedName("userName") val userName: String = "",
    val resultCode: Int = 0, // 响应代码
    @SerializedName("signature") val signature: String = "", // 个性签名
    @SerializedName("registerTime") val registerTime: Long = 0L, // 注册时间

) : Parcelable {

    /**
     * Maps a login or registration response and copies every field, including the session key, IM
     * signature and result code.
     */
    constructor(pb: MvpZtBaseLogin.LoginAndRegistRsp) : this(
        uid = pb.uid, sKey = pb.sKey, firstLogin = pb.firstLogin, phone = pb.phoneNo, imSig = pb.imUserSIG, nickName = pb.nickName,
        sex = pb.sex, headerUrl = pb.headImgURL, userName = pb.userName, resultCode = pb.rCode, signature = pb.personalizedSignature,
        registerTime = pb.registTime
    )

    /**
     * Maps a user-info message, which carries no session key, first-login flag, IM signature or
     * result code, so those fields keep their defaults.
     */
    constructor(pb: MvpZtBaseUser.UserInfo) : this(
        uid = pb.uid, nickName = pb.nickName, userName = pb.userName, sex = pb.gender, headerUrl = pb.avatarUrl, phone = pb.phone,
        signature = pb.personalizedSignature, registerTime = pb.createTime
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(sKey)
        // The boolean firstLogin is stored as the int 1 or 0, and createFromParcel reads it back
        // as true for any nonzero int.
        parcel.writeInt(if (firstLogin) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(imSig)
        parcel.writeString(nickName)
        parcel.writeInt(sex)
        parcel.writeString(headerUrl)
        parcel.writeString(userName)
        parcel.writeInt(resultCode)
        parcel.writeString(signature)
        parcel.writeLong(registerTime)
    }

    override fun toString(): String {
        // The output labels firstLogin as isFirstLogin and resultCode as code.
        return "UserInfo(uid=$uid, sKey=$sKey, isFirstLogin=$firstLogin, phone=$phone, imSig=$imSig, nickName=$nickName, " +
                "sex=$sex, headerUrl=$headerUrl, userName=$userName, code=$resultCode, signature=$signature, registerTime=$registerTime)"
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readLong(), parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
