/*
 * Configures the RFix hot-fix SDK and requests its config once the Beacon Qimei device id is
 * ready. start installs the log adapter and runs this setup, and every later LoginSuccessEvent
 * runs it again. Each run builds fresh params with the uid current at callback time. Setup is
 * asynchronous: params are set only inside the Qimei callback.
 */
package com.ralrotia.bamboo.rfix

import android.app.Application
import com.ralrotia.boot.beacon.BeaconUploader
import com.ralrotia.boot.beacon.QimeiCallback
import com.ralrotia.commonutils.DeviceUtils
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.manager.getUid
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.rfix.lib.RFix
import com.tencent.rfix.lib.RFixParams
import com.tencent.rfix.loader.log.RFixLog

class HotFixManager(private val application: Application) {

    init {
        // This observer is registered at construction and never removed; a login that arrives
        // before start triggers setup before the log adapter is installed.
        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!).observeForever {
            initRFix()
        }
    }

    private fun initRFix() {
        BeaconUploader.getInstance().waitForQimei(object : QimeiCallback {
            override fun onQimeiReady(deviceID: String?, qimei36: String?) {
                //1.注册初始化相关的参数
                val rFixParams = RFixParams()
                rFixParams.appId = "YOUR_RFIX_APP_ID"
                rFixParams.appKey = "YOUR_RFIX_APP_KEY"
                rFixParams.deviceId = deviceID
                rFixParams.deviceModel = DeviceUtils.getModel()
                rFixParams.userId = getUid().toString()
                rFixParams.logDir = application.filesDir.absolutePath
                RFix.getInstance().setParams(rFixParams)
                // The config request runs only after setParams, inside the callback, so the SDK
                // already has its params.
                requestConfig()
            }
        })
    }

    private fun requestConfig() {
        RFix.getInstance().requestConfig()
    }

    fun start() {
        RFixLog.setLogImpl(RFixLogAdapter())
        initRFix()
    }
}
