/*
 * Describes one placed item as Gson reads it, including nested position, rotation and scale
 * objects, and parcels it field by field. Unlike CollectNode, skuId and spuId are Int here, so the
 * two classes' parcels are not interchangeable even for the fields they share.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Node(
    @SerializedName("PackIndexID")
    private val packIndexId: Long,
    @SerializedName("SkuId")
    private val skuId: Int,
    @SerializedName("SpuId")
    private val spuId: Int,
    @SerializedName("Id")
    private val Id: String,
    @SerializedName("Path")
    private val Path: String,
    @SerializedName("AccessoryType")
    private val AccessoryType: String,
    @SerializedName("PreviewPath")
    private val PreviewPath: String,
    @SerializedName("BrandName")
    private val brandName: String,
    @SerializedName("MediumHash")
    private val mediumHash: String,
    @SerializedName("BrandLogo")
    private val brandLogo: String,
    @SerializedName("Title")
    private val title: String,
    @SerializedName("Position")
    private val Position: Position3D,
    @SerializedName("Rotate")
    private val Rotate: Rotate,
    @SerializedName("Scale")
    private val Scale: Scale
) : Parcelable {

    /**
     * This order is the wire format: packIndexId as a long, two ints, eight strings, then the
     * three nested objects, each appending its own fields with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(packIndexId)
        parcel.writeInt(skuId)
        parcel.writeInt(spuId)
        parcel.writeString(Id)
        parcel.writeString(Path)
        parcel.writeString(AccessoryType)
        parcel.writeString(PreviewPath)
        parcel.writeString(brandName)
        parcel.writeString(mediumHash)
        parcel.writeString(brandLogo)
        parcel.writeString(title)
        // Nested objects are written inline without a null marker, so createFromParcel must call
        // each CREATOR directly and in this same order.
        Position.writeToParcel(parcel, 0)
        Rotate.writeToParcel(parcel, 0)
        Scale.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Node> {
        override fun createFromParcel(parcel: Parcel): Node {
            // Reads mirror writeToParcel position by position, with every string asserted
            // non-null. The next value starts in the right place only if each nested creator reads
            // back what its writeToParcel wrote.
            return Node(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Position3D.CREATOR.createFromParcel(parcel),
                Rotate.CREATOR.createFromParcel(parcel),
                Scale.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Node?> {
            return arrayOfNulls(size)
        }
    }
}
