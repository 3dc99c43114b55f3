/*
 * Holds one recent purchase record built from a GoodsPurchaseRecord message. It implements
 * Parcelable by hand so it can be written to and rebuilt from an Android Parcel.
 */
package com.ralrotia.bamboo.goods.detail.manager

import android.os.Parcel
import android.os.Parcelable
import common.user.comm.CommZtBaseUser
import xplan.zz.goods.fcgi.FcgiZzGoods

data class GoodsRecentBuyInfo(
    val uid: Long,
    val nickName: String,
    val headerImg: String,
    val purchaseTime: String,
    val userStatus: CommZtBaseUser.UserStatus
) : Parcelable {
    constructor(pb: FcgiZzGoods.GoodsPurchaseRecord) : this(
        pb.uid,
        pb.nickName,
        pb.headImg,
        pb.purchaseTime,
        pb.userStatus
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. The user status is
     * stored by its enum name, not its ordinal.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickName)
        parcel.writeString(headerImg)
        parcel.writeString(purchaseTime)
        parcel.writeString(userStatus.name)
    }

    companion object CREATOR: Parcelable.Creator<GoodsRecentBuyInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsRecentBuyInfo {
            // Values are read in the same order they were written. valueOf throws if the stored
            // name is not a UserStatus constant, and !! throws on a null string.
            return GoodsRecentBuyInfo(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, CommZtBaseUser.UserStatus.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<GoodsRecentBuyInfo?> {
            return Array(size) {null}
        }
    }
}
