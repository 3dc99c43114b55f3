/*
 * Fetches remote key/value configuration over HTTP and stores it through ConfigCache. On
 * construction it binds itself through ConfigInjector, starts a loop that fetches at once and then
 * every 60 to 70 minutes, and registers observers that are never removed. A login event requests
 * the resource list through configServer. A connectivity event with a connected network triggers a
 * fetch only while the memory cache is empty. Each successful fetch replaces the cached map and
 * posts a ConfigUpdateEvent carrying it.
 */
package com.ralrotia.bamboo.config

import androidx.lifecycle.Observer
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.network.ConnectivityEvent
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import app.config.binding.ConfigInjector
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.random.Random

class ConfigManager(private val configCache: ConfigCache) {
    private fun getConfigUrl(): String {
        return if (EnvironmentManager.isOfficialEnv()) {
            // 线上
            "${EnvironmentManager.serverUrl}/cache/wuji_public/object?appid=APP_ID_PLACEHOLDER&schemaid=zz_config&schemakey=SCHEMA_KEY_PLACEHOLDER"
        } else {
            // 测试环境
            "${EnvironmentManager.serverUrl}/cache/wuji_public/object?appid=APP_ID_PLACEHOLDER&schemaid=NBase_bamboo_test&schemakey=TEST_SCHEMA_KEY_PLACEHOLDER"
        }
    }

    /**
     * Must be assigned before a login event arrives, because updateResource reads it; an
     * unassigned lateinit throws UninitializedPropertyAccessException, which the catch there logs.
     */
    lateinit var configServer: ConfigServer

    init {
        ConfigInjector.bindConfig(this)
        MainScope().launch {
            startRefreshTask()
        }

        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!).observeForever(object : Observer<Any> {
            override fun onChanged(t: Any) {
                updateResource()
            }

        })

        LiveEventBus.get(ConnectivityEvent::class.qualifiedName!!, ConnectivityEvent::class.java)
            .observeForever(object : Observer<ConnectivityEvent> {

                override fun onChanged(t: ConnectivityEvent) {
                    t.networkInfo?.let { networkInfo ->
                        if (networkInfo.isConnected) {
                            refreshInNeed()
                        }
                    }
                }
            })
    }

    private fun refreshInNeed() {
        // Refetches only when no config has been saved in this process, so reconnecting after a
        // successful fetch sends no extra request.
        if (configCache.isMemoryCacheEmpty()) {
            MainScope().launch {
                refreshConfig()
            }
        }
    }

    private fun updateResource() {
        MainScope().launch {
            try {
                val resourceList = configServer.getResourceList()
                Logger.info(
                    TAG,
                    "get resource " + resourceList.content
                )
            } catch (e: Exception) {
                Logger.error(
                    TAG,
                    "updateResource err " + e.localizedMessage
                )
            }
        }
    }

    /**
     * Only an exception retries, by recursing with one less, so the default 3 allows at most three
     * requests; a non-200 status or a null body is logged and not retried.
     */
    suspend fun refreshConfig(retryNum: Int = 3) {
        if (retryNum <= 0) return

        withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(getConfigUrl()).build()
                val response = OkHttpClient().newCall(request).execute()
                val body = response.body
                val content = body?.string()
                if (content != null && response.code == 200) {
                    Logger.info(
                        TAG,
                        "get config $content"
                    )
                    val result = Gson().fromJson(content, ConfigListData::class.java)
                    Logger.info(
                        TAG,
                        "get config decode finish $result"
                    )
                    // Built with toMap, so a key repeated in the list keeps its last value; saving
                    // replaces the whole cached map, so keys absent from this response are
                    // dropped.
                    val configMap =
                        result.data.map { it.key to it.value }.toMap()
                    configCache.saveConfigs(configMap)
                    EventBusUtil.postEvent(ConfigUpdateEvent(configMap))
                } else {
                    Logger.error(
                        TAG,
                        "get config err $response"
                    )
                }
            } catch (e: Exception) {
                refreshConfig(retryNum - 1)
                Logger.error(
                    TAG,
                    "get config exception ${e.localizedMessage}"
                )
            }
        }
    }

    private suspend fun startRefreshTask() {
        while (true) {
            // 首次进去立即去拉取一次配置，每隔1小时去拉一次配置
            refreshConfig()
            // 每小时拉一次配置，另加最多10分钟的随机延迟
            val delayTime = Random.nextLong(600000L) + 3600000L
            delay(delayTime)
        }
    }

    companion object {
        private const val TAG = "ConfigManager"
    }
}
