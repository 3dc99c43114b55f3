/*
 * Holds the fields Gson maps from each decoded message payload; every field is nullable, so absent
 * keys stay null. The category code decides whether the handler routes a message by group action
 * or by notify action.
 */
package com.ralrotia.bamboo.im.receive

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImReceiveCustomMsg(
    @SerializedName("ActionCategory")
    val mActionCategory: Int? = null,
    @SerializedName("GroupActionType")
    val mGroupActionType: Int? = null,
    @SerializedName("NotifyActionType")
    val mNotifyActionType: Int? = null,
    @SerializedName("GroupType")
    val mGroupType: Int? = null,
    @SerializedName("CustomizeData")
    val mCustomizeData: String? = null,
) {
    /**
     * A category of 1 selects group routing.
     */
    fun isGroupType(): Boolean {
        return mActionCategory == 1
    }
    /**
     * A category of 4 selects notify routing.
     */
    fun isNotifyType(): Boolean {
        return mActionCategory == 4
    }
}
