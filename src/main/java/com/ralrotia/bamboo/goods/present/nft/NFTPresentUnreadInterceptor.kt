/*
 * Turns each NFT present IM message into unread state by parsing mCustomizeData as
 * NFTPresentUnread and publishing it.
 */
package com.ralrotia.bamboo.goods.present.nft

import com.google.gson.Gson
import com.ralrotia.bamboo.im.receive.ImReceiveCustomMsg
import com.ralrotia.bamboo.im.receive.ImReceiveInterceptor

/**
 * A present notice carries the unread count in its CustomizeData.
 */
class NFTPresentUnreadInterceptor(private val nFTPresentModel: NFTPresentModel) : ImReceiveInterceptor {
    private val gson = Gson()

    override suspend fun intercept(msg: ImReceiveCustomMsg) {
        // A null parse result leaves the current unread value unchanged. Malformed JSON makes Gson
        // throw out of intercept.
        gson.fromJson(msg.mCustomizeData, NFTPresentUnread::class.java)?.let {
            nFTPresentModel.setUnread(it)
        }
    }
}
