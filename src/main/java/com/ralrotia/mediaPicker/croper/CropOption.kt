/*
 * Holds crop screen settings and parcels them as the title string, okStrRes and okBackRes ints,
 * cropRatio float, backRes int and useCircleMask as 1 or 0, read back in that order.
 */
package com.ralrotia.mediaPicker.croper

import android.os.Parcel
import android.os.Parcelable

/**
 * okStrRes and okBackRes have no defaults, so callers must always pass them.
 */
data class CropOption(
    val title: String = "",
    val okStrRes: Int,
    val okBackRes: Int,
    val cropRatio: Float = 1f,
    val backRes: Int = 0,
    val useCircleMask: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CropOption> = object : Parcelable.Creator<CropOption> {
            override fun createFromParcel(`in`: Parcel): CropOption {
                return CropOption(
                    title = `in`.readString()!!,
                    okStrRes = `in`.readInt(),
                    okBackRes = `in`.readInt(),
                    cropRatio = `in`.readFloat(),
                    backRes = `in`.readInt(),
                    useCircleMask = `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CropOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeInt(okStrRes)
            writeInt(okBackRes)
            writeFloat(cropRatio)
            writeInt(backRes)
            writeInt(if (useCircleMask) 1 else 0)
        }
    }
}
