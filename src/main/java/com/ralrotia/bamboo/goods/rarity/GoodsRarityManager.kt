/*
 * Keeps the level-to-rarity table in GoodsRarityStore in step with the "GoodsRarityRes" config
 * entry. Construction loads it once, then every ConfigUpdateEvent posted on the bus reloads it.
 * getRarity reads the table by level. A missing or unparsable config leaves the previous table
 * untouched.
 */
package com.ralrotia.bamboo.goods.rarity

import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigUpdateEvent
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger
import com.jeremyliao.liveeventbus.LiveEventBus

class GoodsRarityManager(
        private val configCache: ConfigCache,
        private val goodsRarityMao: GoodsRarityStore
) {
    init {
        loadConfig()
        // observeForever needs no lifecycle owner, so reloads continue for as long as the bus
        // holds this observer.
        LiveEventBus.get<Any>(ConfigUpdateEvent::class.qualifiedName!!).observeForever {
            loadConfig()
        }

    }

    private fun loadConfig(){
        val rarityListStr = configCache.getConfig("GoodsRarityRes")

        rarityListStr?.let {
            val type = RarityListType().type
            // Malformed config is logged and ignored
            val rarityConfigList: ArrayList<GoodsRarityConfig>? = try {
                defaultGson().fromJson(it, type)
            } catch (e: Exception) {
                Logger.i("GsonExt", "froJsonErrorNull, e=$e")
                null
            }
            if (rarityConfigList != null) {
                // Cleared only after a successful parse, so the table is swapped whole. When
                // levels repeat, the later entry wins: two level-3 entries keep the second.
                goodsRarityMao.rarityMap.clear()
                rarityConfigList.forEach { config ->
                    goodsRarityMao.rarityMap[config.level] = config
                }

            }
        }
    }

    fun getRarity(level: Int): GoodsRarityConfig? {
        return goodsRarityMao.rarityMap[level]
    }
}
