/*
 * Keeps the signed-in user's wallet list in memory together with the face-verification config
 * parsed from the "FaceConfig" entry of ConfigCache. The config is read once, when the instance is
 * built. The list is filled and read by WalletManager and dropped on every logout event.
 */
package com.ralrotia.bamboo.wallet

import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus

class WalletCache(
    private val configCache: ConfigCache
) {
    /**
     * Null means nothing is cached, so WalletManager queries the server.
     */
    var walletList: WalletList? = null
    /**
     * Only loadConfig changes this; it starts as defaults so readers never see null.
     */
    var walletConfig: WalletVerifyConfigData = WalletVerifyConfigData()
        private set

    class WalletConfigTypeToken : TypeToken<WalletVerifyConfigData>()

    init {
        /**
         * observeForever is not tied to a lifecycle, so logout clears the list for as long as this
         * cache lives.
         */
        LiveEventBus
            .get<Any>(LogoutEvent::class.qualifiedName!!)
            .observeForever {
                clearWalletList()
            }
        loadConfig(configCache.getConfig("FaceConfig"))
    }

    private fun loadConfig(configStr: String?) {
        // A missing entry resets the config to defaults, unlike a bad one.
        if (configStr == null) {
            walletConfig = WalletVerifyConfigData()
        } else {
            val gson = defaultGson()
            var config: WalletVerifyConfigData? = null
            try {
                config = gson.fromJson(
                    configStr,
                    WalletConfigTypeToken().type
                )
            } catch (e: Exception) {
                Logger.warn("GsonExt", "fromJsonError null , e=$e")
            }
            // 解析失败时保留当前配置
            if (config != null) {
                walletConfig = config
            }
        }
    }

    fun clearWalletList() {
        walletList = null
    }
}
