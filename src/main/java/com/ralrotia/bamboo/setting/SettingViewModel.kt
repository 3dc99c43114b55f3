/*
 * View model that gives the settings screen its secret-page link. It reads the "SecretUrl" entry
 * from ConfigCache, falls back to a built-in default when that entry is null, and URL-decodes the
 * result.
 */
package com.ralrotia.bamboo.setting

import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor(private val configCache: ConfigCache) : BaseViewModel() {

    fun getSecretUrl(): String {
        val secretUrl = configCache.getConfig("SecretUrl")
        return URLDecoder.decode(secretUrl ?: "https://app.example/dist/boss.html#/setting/secret")
            ?: "https://app.example/dist/boss.html#/setting/secret"
    }
}
