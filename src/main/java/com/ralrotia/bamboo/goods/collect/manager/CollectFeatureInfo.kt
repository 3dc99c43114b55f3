/*
 * Wraps a list of trait cells so the whole list can be passed in a Parcel. The list is written as
 * a count, then each cell's own fields.
 */
package com.ralrotia.bamboo.goods.collect.manager

import android.os.Parcel
import android.os.Parcelable

data class CollectFeatureInfo(
    val features: List<CollectFeatureCellInfo>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(features.size)
        features.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CollectFeatureInfo> {
        override fun createFromParcel(parcel: Parcel): CollectFeatureInfo {
            // List(n) reads the count written first and calls the cell creator n times; a count of
            // 3 consumes three string, string, float groups in order.
            return CollectFeatureInfo(
                List(parcel.readInt()) {
                    CollectFeatureCellInfo.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CollectFeatureInfo?> {
            return arrayOfNulls(size)
        }
    }
}
