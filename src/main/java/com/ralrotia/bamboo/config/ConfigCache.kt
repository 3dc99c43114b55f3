/*
 * Keeps the key-value config in a concurrent in-memory map and mirrors it as one JSON string in
 * private SharedPreferences. saveConfigs replaces the whole map and rewrites the stored JSON.
 * getConfig reads the memory map when it has entries and otherwise parses the stored JSON, so
 * values saved in an earlier process are found before the first save in this one.
 */
package com.ralrotia.bamboo.config

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.ralrotia.commonutils.log.Logger
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class ConfigCache(private val application: Application) {

    // 内存缓存
    private val memoryCache = ConcurrentHashMap<String, String>()

    fun isMemoryCacheEmpty(): Boolean {
        return memoryCache.isEmpty()
    }

    // 获取配置
    fun getConfig(key: String): String? {
        // An empty memory map means nothing was saved in this process, or an empty map was saved.
        // In that case the disk copy is parsed again on every call and is never loaded into
        // memory.
        return if (isMemoryCacheEmpty()) {
            val sharedPreferences =
                application.getSharedPreferences("config_cache", Context.MODE_PRIVATE)
            val result = sharedPreferences.getString("key_config_cache", null)
            if (result != null) {
                // 解析失败时按无缓存处理
                val configMap: Map<String, String>? = try {
                    Gson().fromJson(result, ConfigMapTypeToken().type)
                } catch (e: Exception) {
                    Logger.warn("GsonExt", "fromJsonError null , e=$e")
                    null
                }
                configMap?.get(key)
            } else {
                null
            }
        } else {
            memoryCache[key]
        }
    }

    // 保存配置
    fun saveConfigs(configMap: Map<String, String>) {
        // 新的配置数据到来，清空内存缓存，替换为新的配置数据
        memoryCache.clear()
        memoryCache.putAll(configMap)
        val sharedPreferences =
            application.getSharedPreferences("config_cache", Context.MODE_PRIVATE)
        sharedPreferences.edit {
            putString("key_config_cache", Gson().toJson(configMap))
        }
    }

}
