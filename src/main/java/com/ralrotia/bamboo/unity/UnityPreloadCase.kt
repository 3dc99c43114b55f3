/*
 * Starts UnityPreloadService using the application context, so no activity is needed to trigger
 * preloading.
 */
package com.ralrotia.bamboo.unity

import android.content.Intent
import com.ralrotia.bamboo.goods.collect.detail.UnityPreloadService
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.commonutils.log.Logger

object UnityPreloadCase {
    fun startPreload(){
        try {
            AppContextHolder.getAppContext().startService(Intent(AppContextHolder.getAppContext(), UnityPreloadService::class.java))
        }catch (e : Exception){
            Logger.error("UnityPreloadCase", "unity preload err " + e.localizedMessage)
        }
    }
}
