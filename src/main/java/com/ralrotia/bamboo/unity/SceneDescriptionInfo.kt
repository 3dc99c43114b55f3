/*
 * Wraps a single Scene under the Gson key Scene and parcels it by writing the scene's data
 * directly, with no flag or marker of its own.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SceneDescriptionInfo(
    @SerializedName("Scene")
    private val scene: Scene
) : Parcelable {

    override fun toString(): String {
        return "SceneDescriptionInfo(Scene=$scene)"
    }

    /**
     * No marker precedes the scene, so Parameters writes its own presence flag before calling this
     * type's writer and reads that flag before calling this constructor.
     */
    constructor(parcel: Parcel) : this(
        Scene.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scene.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SceneDescriptionInfo> {
        override fun createFromParcel(parcel: Parcel): SceneDescriptionInfo {
            return SceneDescriptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SceneDescriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
