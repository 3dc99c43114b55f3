package com.ralrotia.bamboo.goods.message.nft

import app.config.binding.ConfigInjector

class NftMessageManager {
    /**
     * Set by ConfigInjector in init; reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCollectMessageServer: NftMessageServer

    init {
        // Fills in the injected dependencies, such as the message server.
        ConfigInjector.bindMessageManager(this)
    }

    /**
     * Converts the raw response into app data so callers never handle protobuf types.
     */
    suspend fun getNftMessageList(cursor: Long, size: Int): NftMessageListData =
        NftMessageListData(mCollectMessageServer.getNftMessageList(cursor, size))
}
