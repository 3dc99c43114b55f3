/*
 * Describes one collected item as Gson maps it from capitalized JSON keys, and moves it across
 * Android parcels field by field. writeToParcel and createFromParcel must walk the fields in the
 * same order and with the same types, because a parcel carries no field names. CollectNodes writes
 * and reads these records inline inside its own list.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollectNode(
    @SerializedName("Id")
    private val id: String,
    @SerializedName("SpuId")
    private val spuId: Long,
    @SerializedName("SkuId")
    private val skuId: Long,
    @SerializedName("BrandName")
    private val brandName: String,
    @SerializedName("MediumHash")
    private val mediumHash: String,
    @SerializedName("BrandLogo")
    private val brandLogo: String,
    @SerializedName("Title")
    private val title: String,
    @SerializedName("Path")
    private val path: String,
    @SerializedName("AccessoryType")
    private val accessoryType: String,
    @SerializedName("PreviewPath")
    private val previewPath: String,
    @SerializedName("PackIndexID")
    private val packIndexId: Long,
    @SerializedName("ModelURL")
    private val modelUrl: String,
    @SerializedName("RarityName")
    private val rarityName: String,
    @SerializedName("Rarity")
    private val rarity: Int
) : Parcelable {

    /**
     * This order is the wire format: id, spuId and skuId, then seven strings, then packIndexId,
     * two more strings and finally the Int rarity.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(spuId)
        parcel.writeLong(skuId)
        parcel.writeString(brandName)
        parcel.writeString(mediumHash)
        parcel.writeString(brandLogo)
        parcel.writeString(title)
        parcel.writeString(path)
        parcel.writeString(accessoryType)
        parcel.writeString(previewPath)
        parcel.writeLong(packIndexId)
        parcel.writeString(modelUrl)
        parcel.writeString(rarityName)
        parcel.writeInt(rarity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectNode> {
        override fun createFromParcel(parcel: Parcel): CollectNode {
            // Arguments are read positionally in the constructor's order, matching writeToParcel,
            // and each string is asserted non-null. Adding or moving a field in one method but not
            // the other shifts every later read.
            return CollectNode(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CollectNode?> {
            return arrayOfNulls(size)
        }
    }
}
