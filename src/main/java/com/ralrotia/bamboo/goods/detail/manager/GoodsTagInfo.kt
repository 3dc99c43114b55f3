/*
 * Holds a tag's name and description copied from a ZZTagInfo message. It is parcelled by writing
 * the two strings in order.
 */
package com.ralrotia.bamboo.goods.detail.manager

import android.os.Parcel
import android.os.Parcelable
import xplan.zz.goods.mvp.MvpZzGoods

data class GoodsTagInfo(
    val name: String,
    val desc: String
) : Parcelable {
    constructor(pb: MvpZzGoods.ZZTagInfo) : this(
        pb.name,
        pb.desc
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
    }

    companion object CREATOR :  Parcelable.Creator<GoodsTagInfo>{
        override fun createFromParcel(parcel: Parcel): GoodsTagInfo {
            // Arguments are evaluated left to right, so the first string read becomes the name. A
            // null string makes !! throw.
            return GoodsTagInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoodsTagInfo?> {
            return Array(size){ null }
        }
    }
}
