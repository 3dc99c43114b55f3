/*
 * Holds a host command name, an optional callback name and optional parameters, all parcelable.
 * Nullable extension getters let callers read a missing NotifyData as null fields.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyData(
    @SerializedName("REQUEST_MSG")
    val requestMsg: String,
    @SerializedName("RESPONSE_MSG")
    val responseMsg: String?,
    @SerializedName("Parameters")
    val parameters: Parameters?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestMsg)
        parcel.writeString(responseMsg)
        // A 1 or 0 int marks whether parameters follow, so a null parameters value still leaves a
        // readable parcel; createFromParcel checks this flag before building Parameters.
        if (parameters != null) {
            parcel.writeInt(1)
            parameters.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyData> {
        override fun createFromParcel(parcel: Parcel): NotifyData {
            return NotifyData(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) Parameters.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<NotifyData?> {
            return arrayOfNulls(size)
        }
    }
}

/** The host's names for the command, its answer callback and its parameters. */
val NotifyData?.cmd: String? get() = this?.requestMsg
val NotifyData?.callback: String? get() = this?.responseMsg
val NotifyData?.params: Parameters? get() = this?.parameters
