/*
 * Carries a single model URL that Gson reads from the "ModelURL" key and that Android parcels as
 * one string.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollectExtraConfig(
    @SerializedName("ModelURL")
    val modelUrl: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectExtraConfig> {
        override fun createFromParcel(parcel: Parcel): CollectExtraConfig {
            // Reading asserts non-null because writeToParcel only writes the non-null modelUrl; a
            // parcel holding a null string at this position throws instead.
            return CollectExtraConfig(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CollectExtraConfig?> {
            return arrayOfNulls(size)
        }
    }
}
