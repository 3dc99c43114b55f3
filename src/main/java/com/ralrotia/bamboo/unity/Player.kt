/*
 * Holds a player's position and rotation, mapped by Gson and parcelled with no length or presence
 * markers.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("Position")
    private val position: Position3D,
    @SerializedName("Rotate")
    private val rotate: Rotate
) : Parcelable {
    override fun toString(): String {
        return "Player(Position=$position, Rotate=$rotate)"
    }

    /**
     * Both fields are non-null, so the parcel holds Position3D's three doubles followed directly
     * by Rotate's three, and reading must follow that order.
     */
    constructor(parcel: Parcel) : this(
        Position3D.createFromParcel(parcel),
        Rotate.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        position.writeToParcel(parcel, 0)
        rotate.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            return Player(parcel)
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }
}
