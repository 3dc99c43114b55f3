package com.ralrotia.bamboo.unity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills trackData from the "TRACK_DATA" key; COMMAND fills the command.
 */
class UnityTrackData protected constructor() : UnityData(UnityData.UnityCommand.TRACK_DATA) {
    @field:SerializedName("TRACK_DATA")
    var trackData: TrackData? = null
        private set
}
