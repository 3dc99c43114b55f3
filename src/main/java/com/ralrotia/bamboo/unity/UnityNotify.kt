/*
 * Unity message with the NOTIFY_DATA command; Gson fills notifyData from the NOTIFY_DATA key.
 */
package com.ralrotia.bamboo.unity

import com.google.gson.annotations.SerializedName

class UnityNotify protected constructor() : UnityData(UnityData.UnityCommand.NOTIFY_DATA) {
    @SerializedName("NOTIFY_DATA")
    var notifyData : NotifyData? = null
        private set
}
