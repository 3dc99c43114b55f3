/*
 * Pairs an event name with string parameters from the Gson key Parameters. It parcels them as the
 * name, then an entry count, then alternating keys and values. The extension properties at the end
 * read from a possibly absent TrackData.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackData(
    @SerializedName("eventName")
    val eventName: String,

    @SerializedName("Parameters")
    val reportData: Map<String, String>,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, {a=1, b=2} writes the name, then 2, then a, 1, b, 2. The map's iteration order
     * decides the entry order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventName)
        dest.writeInt(this.reportData.size)
        for ((key, value) in reportData) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackData> {
        override fun createFromParcel(source: Parcel): TrackData {
            val evenName = source.readString()!!
            val size = source.readInt();
            // Presized to the count, the LinkedHashMap keeps entries in parcel order, so a map
            // written in a defined order reads back in that same order.
            val reportData: MutableMap<String?, String?> = LinkedHashMap(size);
            for (i in 0 until size) {
                val k = source.readString()
                val v = source.readString()
                reportData[k] = v
            }
            @Suppress("UNCHECKED_CAST")
            return TrackData(evenName, reportData as Map<String, String>)
        }

        override fun newArray(size: Int): Array<TrackData?> = arrayOfNulls(size)
    }
}

/** The event of a track command that may carry none. */
val TrackData?.eventName: String get() = this?.eventName.orEmpty()
/**
 * Returns the parameters of a present TrackData, or an empty map when the receiver is null.
 */
val TrackData?.eventParams: Map<String, String> get() = this?.reportData.orEmpty()
