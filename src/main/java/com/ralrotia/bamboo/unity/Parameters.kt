/*
 * Holds parameters that Gson maps from the JSON keys in the annotations and that Android passes
 * between components as a Parcelable. Each nullable field other than the two strings is written as
 * an int presence flag, 1 or 0, followed by its value only when the flag is 1. The parcel
 * constructor reads the same flags in the same order. Nested Position and SceneDescriptionInfo
 * values write and read their own fields inline, so this writer and constructor must stay in step
 * with theirs.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName("Position")
    val position: Position?,
    @SerializedName("Visible")
    val visible: Int?,
    @SerializedName("CanvasScale")
    val canvasScale: Double?,
    @SerializedName("SceneDescriptInfo")
    val sceneDescriptionInfo: SceneDescriptionInfo?,
    @SerializedName("SkuId")
    val skuId: String?,
    @SerializedName("SpuId")
    val spuId: String?,
    @SerializedName("Cursor")
    val cursor: Long?,
) : Parcelable {
    override fun toString(): String {
        return "Parameters(position=$position, visible=$visible, canvasScale=$canvasScale, sceneDescriptionInfo=$sceneDescriptionInfo, skuIds=$skuId, spuIds=$spuId, cursor=$cursor)"
    }

    /**
     * Reads fields in declaration order. A flag of 0 yields null and consumes no value, so any
     * reordering here shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Position.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) SceneDescriptionInfo.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
    )

    /**
     * For example, visible = 3 writes 1 then 3, while a null visible writes only 0. skuId and
     * spuId need no flag because writeString records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (position != null) {
            parcel.writeInt(1)
            position.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (visible != null) {
            parcel.writeInt(1)
            parcel.writeInt(visible)
        } else {
            parcel.writeInt(0)
        }
        if (canvasScale != null) {
            parcel.writeInt(1)
            parcel.writeDouble(canvasScale)
        } else {
            parcel.writeInt(0)
        }
        if (sceneDescriptionInfo != null) {
            parcel.writeInt(1)
            sceneDescriptionInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(skuId)
        parcel.writeString(spuId)
        if (cursor != null) {
            parcel.writeInt(1)
            parcel.writeLong(cursor)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            return Parameters(parcel)
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
}
