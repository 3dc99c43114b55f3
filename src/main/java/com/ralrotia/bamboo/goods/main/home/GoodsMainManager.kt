/*
 * Gives the goods home page its config and card pages: getHomeConfig reads the cached
 * GoodsHomeConfig JSON through Gson, and getGoodsMainPage wraps goodsMainServer's response in
 * MainPageGoodsListInfo. goodsMainServer must be assigned before any page fetch.
 */
package com.ralrotia.bamboo.goods.main.home

import app.config.binding.ConfigInjector
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger
import com.google.gson.reflect.TypeToken

class GoodsMainManager(private val configCache: ConfigCache) {

    init {
        ConfigInjector.bindMainManager(this)
    }

    /**
     * Reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var goodsMainServer: GoodsMainServer

    class HomeConfigTypeToken : TypeToken<GoodsHomeConfig>()

    fun getHomeConfig(): GoodsHomeConfig {
        val gson = defaultGson()
        val json = configCache.getConfig("GoodsHomeConfig") ?: ""
        // 解析失败时记录日志并回退到默认配置
        val config: GoodsHomeConfig? = try {
            gson.fromJson(json, HomeConfigTypeToken().type)
        } catch (e: Exception) {
            Logger.i("GsonExt", "fromJsonError null , e=$e")
            null
        }
        /**
         * A null parse result, as Gson returns for empty text, also yields the all-null default.
         */
        return config ?: GoodsHomeConfig()
    }

    suspend fun getGoodsMainPage(cursor: Int,limit:Int): MainPageGoodsListInfo {
        return MainPageGoodsListInfo(goodsMainServer.getGoodsMainPage(cursor, limit))
    }
}
