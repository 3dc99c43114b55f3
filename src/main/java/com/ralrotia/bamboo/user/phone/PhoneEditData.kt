/*
 * Carries the settings for the phone edit screen between fragments and through saved state as a
 * hand-written Parcelable. writeToParcel and createFromParcel must keep the same field order, and
 * each boolean is written as 1 or 0 and read back as true for any nonzero int.
 */
package com.ralrotia.bamboo.user.phone

import android.os.Parcel
import android.os.Parcelable

data class PhoneEditData(
    val title: String,
    val subTitle: String,
    val needProtocol: Boolean,
    val canEdit: Boolean,
    val initPhone: String,
    val isNewPhone: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is title, subTitle, needProtocol, canEdit, initPhone, isNewPhone, and
     * createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeInt(if (needProtocol) 1 else 0)
        dest.writeInt(if (canEdit) 1 else 0)
        dest.writeString(initPhone)
        dest.writeInt(if (isNewPhone) 1 else 0)
    }

    class PhoneEditDataCreator : Parcelable.Creator<PhoneEditData> {
        /**
         * The !! on each readString throws if the parcel holds a null string where a field is
         * expected.
         */
        override fun createFromParcel(source: Parcel): PhoneEditData {
            return PhoneEditData(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhoneEditData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneEditData> = PhoneEditDataCreator()
    }
}
