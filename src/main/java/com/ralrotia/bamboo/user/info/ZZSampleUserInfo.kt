/*
 * Parcelable value object holding the uid, avatar string and nickname of a user. It can be built
 * from the protobuf user-info message or rebuilt from a Parcel. Equality, hashing and toString all
 * use the same three fields.
 */
package com.ralrotia.bamboo.user.info

import android.os.Parcel
import android.os.Parcelable
import xplan.zz.user.fcgi.FcgiZzUserInfo

class ZZSampleUserInfo(
    val uid: Long, val header: String, val nickName: String
) : Parcelable {

    /**
     * Takes only uid, headImg and nickName from the protobuf, and headImg becomes header.
     */
    constructor(
        pb: FcgiZzUserInfo.ZZUserInfo
    ) : this(
        pb.uid, pb.headImg, pb.nickName
    )

    /**
     * Fields are written as uid, header, nickName, and createFromParcel must read them back in
     * exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(header)
        parcel.writeString(nickName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ZZSampleUserInfo &&
                uid == other.uid &&
                header == other.header &&
                nickName == other.nickName
    }

    /**
     * Each field is combined by multiplying the running hash by 31, so the same fields always
     * produce the same hash, in line with equals.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + nickName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZZSampleUserInfo(uid=$uid, header=$header, nickName=$nickName)"
    }

    companion object CREATOR : Parcelable.Creator<ZZSampleUserInfo> {
        /**
         * The !! makes a null string in the parcel throw NullPointerException, because both string
         * fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ZZSampleUserInfo {
            return ZZSampleUserInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ZZSampleUserInfo?> {
            return arrayOfNulls(size)
        }

    }
}
