/*
 * Splits startup between Hilt's generated Application base and a delegate object created in
 * attachBaseContext. Each platform callback calls super first and then forwards to the delegate.
 * startApp is reached only through the delegate's onAppCreate.
 */
package com.ralrotia.bamboo.base

import android.content.Context
import com.ralrotia.bamboo.interceptor.InterceptorDispatcher
import com.ralrotia.bamboo.util.ext.initTrpcHooks
import com.ralrotia.boot.MvpApplicationLike
import com.tencent.rfix.loader.entity.RFixLoadResult
import deviceinfo.DeviceInfoManager

/**
 * The app's Application. Hilt's app component comes from its generated base; the start itself runs
 * in the hot-fix delegate [MvpApplicationLike], which sets the context holder, the main handler and
 * the crash handler before [startApp].
 */
class HiltProxyApplication : Hilt_HiltProxyApplication() {
    /**
     * Set in attachBaseContext, which the platform calls before onCreate, so onCreate always finds
     * it.
     */
    private lateinit var applicationLike: MvpApplicationLike

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        applicationLike = object : MvpApplicationLike(this, RFixLoadResult()) {
            // Returning false leaves the delegate's uncaught-exception handling on.
            override fun disableUncaught() = false

            override fun onAppCreate() = startApp()
        }
        applicationLike.onBaseContextAttached(base)
    }

    override fun onCreate() {
        super.onCreate()
        applicationLike.onCreate()
    }

    private fun startApp() {
        // NetClient reads this app info for its uid, skey and appid headers on every send, so it
        // has to be set before any request goes out.
        DeviceInfoManager.getInstance().setAppInfo(AppInfoProvider())
        InterceptorDispatcher(this)
        initTrpcHooks()
        // The returned initializer is not kept. Fetching it makes the app component construct it,
        // and that construction is what the call is for.
        InitializerHolder.get()
        AppInitializerHolder.get().startup()
    }
}
