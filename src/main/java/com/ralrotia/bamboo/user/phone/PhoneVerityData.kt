/*
 * Hand-written Parcelable wrapping a single phone string. writeToParcel and the creator's
 * createFromParcel write and read that one string.
 */
package com.ralrotia.bamboo.user.phone

import android.os.Parcel
import android.os.Parcelable

data class PhoneVerityData(val phone: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    class PhoneVerityDataCreator : Parcelable.Creator<PhoneVerityData> {
        override fun createFromParcel(source: Parcel): PhoneVerityData {
            // The !! throws if the parcel holds a null string.
            return PhoneVerityData(source.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneVerityData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneVerityData> = PhoneVerityDataCreator()
    }

}
