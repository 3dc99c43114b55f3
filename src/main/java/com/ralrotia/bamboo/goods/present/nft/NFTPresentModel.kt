/*
 * Holds the unread-present state as LiveData. A null value means cleared.
 */
package com.ralrotia.bamboo.goods.present.nft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.ralrotia.bamboo.util.ext.setValueSafely

/**
 * The unread presents notice: how many collectibles were received and the picture of the latest.
 */
data class NFTPresentUnread(
    @SerializedName("UnreadCount")
    val unreadCount: Long = 0L,
    @SerializedName("PicUrl")
    val picUrl: String = "",
)

/**
 * Shared present state; the IM notice sets it and opening the messages clears it.
 */
class NFTPresentModel {
    /**
     * Kept private so that only setUnread writes. Callers get the read-only unreadLiveData.
     */
    private val unreadData = MutableLiveData<NFTPresentUnread?>()
    val unreadLiveData: LiveData<NFTPresentUnread?> = unreadData

    fun setUnread(unread: NFTPresentUnread?) {
        // Both a notice and a clear (null) are written through setValueSafely.
        unreadData.setValueSafely(unread)
    }
}
