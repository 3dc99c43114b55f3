/*
 * Holds three values from the Gson keys X, Y and Z, parcelled as three doubles in x, y, z order
 * with no flags.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rotate(
    @SerializedName("X")
    private val x: Double,
    @SerializedName("Y")
    private val y: Double,
    @SerializedName("Z")
    private val z: Double,
) : Parcelable {
    /**
     * The parcel layout matches Position3D exactly, so the two are told apart only by the order in
     * which Player reads them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(x)
        parcel.writeDouble(y)
        parcel.writeDouble(z)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rotate> {
        override fun createFromParcel(parcel: Parcel): Rotate {
            return Rotate(parcel)
        }

        override fun newArray(size: Int): Array<Rotate?> {
            return arrayOfNulls(size)
        }
    }
}
