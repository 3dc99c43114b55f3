/*
 * Holds three values from the Gson keys X, Y and Z, and parcels them as three plain doubles with
 * no presence flags.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Scale(
    @SerializedName("X")
    private val x: Double,
    @SerializedName("Y")
    private val y: Double,
    @SerializedName("Z")
    private val z: Double,
) : Parcelable {

    /**
     * Reads x, y and z in the order writeToParcel writes them. Reordering one side only swaps
     * values and raises no error.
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

    companion object CREATOR : Parcelable.Creator<Scale> {
        override fun createFromParcel(parcel: Parcel): Scale {
            return Scale(parcel)
        }

        override fun newArray(size: Int): Array<Scale?> {
            return arrayOfNulls(size)
        }
    }
}
