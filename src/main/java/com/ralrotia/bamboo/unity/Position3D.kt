/*
 * Holds three coordinates from the Gson keys X, Y and Z, and parcels them as three doubles with no
 * flags.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Position3D(
    @SerializedName("X")
    private val x: Double,
    @SerializedName("Y")
    private val y: Double,
    @SerializedName("Z")
    private val z: Double,
) : Parcelable {
    /**
     * Consumes exactly three doubles in x, y, z order, matching writeToParcel. Player reads Rotate
     * straight after this, so an extra or missing read here shifts Rotate's values.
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

    companion object CREATOR : Parcelable.Creator<Position3D> {
        override fun createFromParcel(parcel: Parcel): Position3D {
            return Position3D(parcel)
        }

        override fun newArray(size: Int): Array<Position3D?> {
            return arrayOfNulls(size)
        }
    }
}
