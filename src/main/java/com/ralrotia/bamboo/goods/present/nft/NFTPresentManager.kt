/*
 * Central service for giving collectibles. On construction it binds itself to ConfigInjector,
 * parses the present config into NFTPresentCache, and subscribes to config updates (to reparse)
 * and to logout (to clear unread). The getters read the cache. presentNFT sends through
 * presentServer and posts NFTPresentSuccessEvent only after the call returns.
 */
package com.ralrotia.bamboo.goods.present.nft

import app.config.binding.ConfigInjector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigUpdateEvent
import com.google.gson.Gson
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import xplan.zz.user.fcgi.FcgiZzUserInfo

/**
 * Giving collectibles: the present config, the gift request and the unread presents.
 */
class NFTPresentManager(
    private val configCache: ConfigCache,
    private val nFTPresentModel: NFTPresentModel,
    private val nFTPresentCache: NFTPresentCache,
) {
    /**
     * Must be assigned before presentNFT is called, or reading it throws
     * UninitializedPropertyAccessException. Nothing in this class assigns it.
     */
    lateinit var presentServer: NFTPresentServer

    init {
        ConfigInjector.bindPresentManager(this)
        loadConfig()
        // observeForever has no lifecycle owner, so these observers stay registered for as long as
        // this manager exists.
        LiveEventBus.get<Any>(ConfigUpdateEvent::class.qualifiedName!!).observeForever { loadConfig() }
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!).observeForever { clearUnread() }
    }

    private fun loadConfig() {
        val config = try {
            // A null config string makes Gson return null. A parse error is caught below and also
            // gives null.
            Gson().fromJson(configCache.getConfig("NFTPresentConfig"), NFTPresentConfig::class.java)
        } catch (e: Exception) {
            Logger.warn("GsonExt", "fromJsonError null , e=$e")
            null
        }
        // A missing or malformed config keeps the previous one.
        config?.let { nFTPresentCache.presentConfig = it }
    }

    fun canPresent(): Boolean = nFTPresentCache.presentConfig.enable

    fun getLimitDay(): Int = nFTPresentCache.presentConfig.limitDay

    fun getRuleUrl(): String = nFTPresentCache.presentConfig.ruleUrl

    suspend fun presentNFT(nftId: Long, receiver: String, payPassword: String): FcgiZzUserInfo.PresentNFTRsp =
        presentServer.presentNFT(nftId, receiver, payPassword).also {
            // also runs only when the request returns. A thrown failure skips the event.
            EventBusUtil.postEvent(NFTPresentSuccessEvent(nftId))
        }

    fun clearUnread() {
        nFTPresentModel.setUnread(null)
    }
}
