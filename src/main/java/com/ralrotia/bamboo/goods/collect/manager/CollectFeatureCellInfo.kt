/*
 * Carries one trait name, its value and a rarity figure. It is built from a metadata message and
 * written into a Parcel as two strings followed by a float.
 */
package com.ralrotia.bamboo.goods.collect.manager

import android.os.Parcel
import android.os.Parcelable

import xplan.zz.goods.mvp.MvpZzGoods

data class CollectFeatureCellInfo(
    val trait: String,
    val traitValue: String,
    val rarity: Float
) : Parcelable {
    constructor(pb: MvpZzGoods.MetaData) : this(pb.traitType, pb.value, pb.percent)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trait)
        parcel.writeString(traitValue)
        parcel.writeFloat(rarity)
    }

    companion object CREATOR : Parcelable.Creator<CollectFeatureCellInfo> {
        override fun createFromParcel(parcel: Parcel): CollectFeatureCellInfo {
            // Reads the fields in the order writeToParcel writes them; if either string comes back
            // null, the !! throws a NullPointerException.
            return CollectFeatureCellInfo(parcel.readString()!!, parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<CollectFeatureCellInfo?> {
            return arrayOfNulls(size)
        }
    }
}
