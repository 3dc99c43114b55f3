/*
 * Supplies the goods share link prefix from ConfigCache, and falls back to a fixed URL when the
 * GoodsDetailSharePrefix key returns null.
 */
package com.ralrotia.bamboo.goods.detail

import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoodsShareViewModel @Inject constructor(private val configCache: ConfigCache) : BaseViewModel() {

    fun getShareUrl(): String {
        return configCache.getConfig("GoodsDetailSharePrefix")
            ?: "https://shop.example/dist/boss.html#/product-details?from=activity"
    }
}
