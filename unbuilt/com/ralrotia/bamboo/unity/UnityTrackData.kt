package com.ralrotia.bamboo.unity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills trackData from the "TRACK_DATA" key; the command is null.
 */
class UnityTrackData protected constructor() : UnityData(null) {
    @field:SerializedName("TRACK_DATA")
    var trackData: TrackData? = null
        private set
}
