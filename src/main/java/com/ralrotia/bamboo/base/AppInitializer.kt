/*
 * Runs app startup in two phases gated on user-protocol consent. startup does the work that needs
 * no consent: the key-value store, blank crash-report identity, loading and toast callbacks,
 * anonymous X5 and player device info, the URL whitelist check and report init. Without consent it
 * applies only the limited Qimei strategy. startDeferredInit does the consent-dependent work:
 * crash reporting, IM login, full Qimei, report start and push, then X5, upgrade checks and hot
 * fix on a background thread. It runs from startup when consent already exists, or from the
 * consent event observed in init.
 */
package com.ralrotia.bamboo.base

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.collection.ArrayMap
import com.ralrotia.bamboo.config.ConfigManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentImRegistrar
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.debug.DebugHelper
import com.ralrotia.bamboo.util.PermissionHelper2
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.bamboo.util.getMacAddress
import com.ralrotia.bamboo.im.IMManager
import com.ralrotia.bamboo.interceptor.NoticeInfo
import com.ralrotia.bamboo.launch.LaunchLogoManager
import com.ralrotia.bamboo.network.NetworkManager
import com.ralrotia.bamboo.push.user.UserInteractionRegistrar
import com.ralrotia.bamboo.report.ReportProxy as ReportManager
import com.ralrotia.bamboo.rfix.HotFixManager
import com.ralrotia.bamboo.upgrade.AppVersionHelper
import com.ralrotia.bamboo.user.protocol.UserProtocolAgreedEvent
import com.ralrotia.bamboo.user.protocol.UserProtocolChecker
import com.ralrotia.bamboo.util.ext.UILoadingFixProxy
import com.ralrotia.bamboo.util.ext.isAccountAbnormalError
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.boot.beacon.BeaconUploader
import com.ralrotia.boot.beacon.QimeiCallback
import com.ralrotia.boot.rqd.CrashListener
import com.ralrotia.boot.rqd.RQDManager
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.commonutils.DeviceUtils
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.callback.ContextCallbacks
import com.ralrotia.core_lib.callback.ToastCallbacks
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.groupx.user.manager.isFirstLogin
import com.ralrotia.groupx.user.manager.uid
import com.ralrotia.push.IPushMessageListener
import com.ralrotia.push.PushConst
import com.ralrotia.push.PushManager
import com.ralrotia.route.DMRouter
import deviceinfo.DeviceInfoManager
import webview.jsbridge.UrlWhitelist
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.feedback.eup.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.qimei.sdk.QimeiSDK
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.tencent.superplayer.api.SuperPlayerSDKMgr
import com.tencent.tauth.Tencent
import com.tencent.upgrade.bean.UpgradeConfig
import com.tencent.upgrade.callback.CustomDialogCallback
import com.tencent.upgrade.ui.CustomToast
import java.util.Locale
import org.json.JSONObject

/**
 * Built by Hilt, as AppInitializerHolder shows. Because init registers the consent observer,
 * creating this object already wires up the deferred phase.
 */
class AppInitializer constructor(
    userManager: UserManager,
    private val userLoginManager: LoginManager,
    private val iMManager: IMManager,
    userPushManager: UserInteractionRegistrar,
    private val application: Application,
    configManager: ConfigManager,
    nFTPresentManager: NFTPresentManager,
    nFTPresentPushManager: NFTPresentImRegistrar,
    private val mRFixInitManager: HotFixManager,
    mLaunchLogoManager: LaunchLogoManager,
    walletManager: WalletManager,
) {

    init {
        LiveEventBus.get<Any>(UserProtocolAgreedEvent::class.java.name)
            .observeForever {
                startDeferredInit()
            }
    }

    fun startup() {
        // the key-value store that MmkvHelper reads opens before anything reads it
        MMKV.initialize(application)
        // Device info collection follows consent, and the flag is set before any later step reads
        // device info through DeviceUtils.
        DeviceUtils.setEnabled(UserProtocolChecker.isAgreed())
        // Crash reports start with a blank model and id; initCrashReport replaces them only in the
        // deferred phase.
        resetCrashDevice()
        com.tencent.upgrade.monitor.ActivityLifeCycleMonitor.getInstance()
            .registerActivityLifecycleListener(application)
        userLoginManager.postUserUpdate()
        // Without consent only the limited strategy is set; startDeferredInit runs the full init
        // once the user agrees.
        if (!UserProtocolChecker.isAgreed()) initQimeiLimited()
        initLoadingProxies()
        NetworkManager().register(application)
        initToastCallbacks()
        PermissionHelper2.requestMediaPickerPermission()
        // X5 gets placeholder serial and model now; initX5Environment replaces them with real
        // values after consent.
        initAnonymousX5()
        initSuperPlayer()
        setUrlChecker()

        ReportManager.init(application)

        Thread{
            onStartComplete()
        }.start()

        // With consent already given, the deferred phase runs at once instead of waiting for the
        // consent event.
        if (UserProtocolChecker.isAgreed()) {
            startDeferredInit()
        }
    }

    private fun onStartComplete() {
    }

    /**
     * Falls back to the limited strategy when called without consent. With consent it turns on
     * OAID, IMEI, IMSI, Cid, process info and build model, but keeps the SDK's own Android ID and
     * MAC collection off and sets those values itself.
     */
    private fun initQimeiFull() {
        if (!UserProtocolChecker.isAgreed()) {
            initQimeiLimited()
            return
        }
        QimeiSDK.getInstance(DeviceInfoManager.getInstance().appInfo.buildNumber)
            .strategy
            .enableOAID(true)
            .enableIMEI(true)
            .enableIMSI(true)
            .enableAndroidId(false)
            .enableMAC(false)
            .enableCid(true)
            .enableProcessInfo(true)
            .enableBuildModel(true)
            .enableAudit(true)
            .setAndroidId("")
            .setMAC(getMacAddress(application))
        // Init comes after the strategy calls, so the SDK starts with the full strategy, the app's
        // channel and the build version.
        QimeiSDK.getInstance(DeviceInfoManager.getInstance().appInfo.buildNumber)
            .setChannelID(DeviceInfoManager.getInstance().appInfo.channel)
            .setAppVersion(AppVersionHelper.getBuildVersion())
            .init(application)
        BeaconReport.getInstance().setCollectProcessInfo(true)
    }

    /**
     * Turns off every identifier switch except audit, and stops Beacon from collecting process
     * info.
     */
    private fun initQimeiLimited() {
        QimeiSDK.getInstance(DeviceInfoManager.getInstance().appInfo.buildNumber)
            .strategy
            .enableOAID(false)
            .enableIMEI(false)
            .enableIMSI(false)
            .enableAndroidId(false)
            .enableMAC(false)
            .enableCid(false)
            .enableProcessInfo(false)
            .enableBuildModel(false)
            .enableAudit(true)
        BeaconReport.getInstance().setCollectProcessInfo(false)
    }

    /**
     * Loads RQD crash reporting and adds the top activity and X5 crash details to each crash. It
     * sets the real device model, then sets the device id to qImei16 once Beacon reports Qimei
     * ready.
     */
    private fun initCrashReport() {
        RQDManager.getInstance().load(true)
        RQDManager.getInstance().addCrashListener(object :CrashListener{
            override fun onCrashStart() {
                Logger.debug("InitTask","crash start")
            }

            override fun getCrashExtraMessage(flag: Boolean,
                processName: String?,
                threadName: String?,
                exceptionName: String?,
                line: Int,
                timestamp: Long
            ): String {
                // With no top activity, the literal text null is written instead.
                return "lastActivity:" +(AppContextHolder.getTopActivity()?:"null")+"\n"+ "x5crashInfo:" + WebView.getCrashExtraMessage(application)
            }
        })
        CrashReport.setDeviceModel(application, DeviceUtils.getModel())
        BeaconUploader.getInstance().waitForQimei(object : QimeiCallback {
            override fun onQimeiReady(qImei16: String?, qImei: String?) {
                CrashReport.setDeviceId(application, qImei16)
            }
        })
    }

    private fun resetCrashDevice() {
        CrashReport.setDeviceModel(application, " ")
        CrashReport.setDeviceId(application, " ")
    }

    /**
     * Adds a host check for JS bridge URLs: a URL passes only when its host, lowercased, equals
     * qq.com or ends with .qq.com. For example, host M.QQ.com becomes m.qq.com and passes, host
     * xqq.com fails, and a URL with no host fails.
     */
    private fun setUrlChecker(){
        UrlWhitelist.extraChecker = androidx.arch.core.util.Function {
            val uri = Uri.parse(it)
            val host = uri?.host?.lowercase(Locale.ROOT)
            val result = host != null && (host == "qq.com" || host.endsWith(".qq.com"))
            Logger.log("InitTask","check js result" +result+" utl:"+it)
            result
        }
    }
    /**
     * loading回调初始化
     */
    private fun initLoadingProxies() {
        // Both callbacks ignore a null context, so loading UI is shown or hidden only for a real
        // context.
        ContextCallbacks.loadCallback = { context, msg, _ ->
            if (context != null)
                UILoadingFixProxy.showLoading(context, msg)
        }
        ContextCallbacks.initCallback = { context ->
            if (context != null) {
                UILoadingFixProxy.hideLoading(context,false)
            }
        }
    }

    /**
     * Starts push and binds the current uid when isFirstLogin holds. Each login event rebinds the
     * new uid, each logout removes the account, and clicked notifications are routed.
     */
    private fun initPush() {
        PushManager.getInstance().initialize(application)
        if (isFirstLogin()) {
            PushManager.getInstance().bindAccount(uid.toString())
        }
        LiveEventBus.get<Any>(LoginSuccessEvent::class.java.name).observeForever {
                // The payload is cast to LoginSuccessEvent, so any other type posted on this key
                // throws ClassCastException.
                PushManager.getInstance().bindAccount((it as LoginSuccessEvent).uid.toString())
            }
        LiveEventBus.get<Any>(LogoutEvent::class.java.name).observeForever {
                PushManager.getInstance().delAccount("")
            }
        PushManager.getInstance()
            .addPushMessageListener(object : IPushMessageListener {
                override fun onMessage(context: Context?, bundle: Bundle?) {
                    Logger.log("ThisApplication","get Push message")
                    // Only a clicked notification opens a page: the route its custom content names
                    // gets the bundle. Routing exceptions are caught and printed.
                    if (bundle != null && bundle.getInt(PushConst.KEY_TYPE) == PushConst.TYPE_CLICK_RESULT) {
                        try {
                            // Missing custom content parses as an empty JSON object, and optString
                            // then gives an empty url.
                            val url = JSONObject(bundle.getString(PushConst.KEY_CUSTOM_CONTENT) ?: "{}").optString("url")
                            DMRouter.getInstance().buildForUrl(url).withObject("bundle", bundle).jump()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Without consent the player gets placeholder device info before initSDK; with consent none is
     * set here.
     */
    private fun initSuperPlayer() {
        // 设置player的设备信息
        if (!UserProtocolChecker.isAgreed()) {
            SuperPlayerSDKMgr.setDeviceInfo(
                "unkonwn", "unkonwn", "unkonwn", "unkonwn", "unkonwn"
            )
        }
        // 初始化播放器SDK资源
        SuperPlayerSDKMgr.initSDK(application, 2750303, application.cacheDir.absolutePath, null)

    }
    private fun initToastCallbacks() {
        // Null messages become empty strings; only longToastCallback asks for a long toast.
        ToastCallbacks.toastCallback = {
            ToastUtils.showToast(it ?: "", false)
        }
        ToastCallbacks.apiErrorCallback = {
            // Account-abnormal errors show no toast. Null messages become empty toasts.
            if (!isAccountAbnormalError(it.type, it.code)) {
                ToastUtils.showToast(it.msg ?: "", false)
            }
        }
        ToastCallbacks.errorToastCallback = {
            ToastUtils.showToast(it ?: "", false)
        }
        ToastCallbacks.longToastCallback = {
            ToastUtils.showToast(it ?: "", true)
        }
    }
    /**
     * Runs on the deferred background thread. It configures the upgrade SDK with automatic checks,
     * no silent mode, debug mode from the app's debuggable flag and the current uid, then starts
     * checking.
     */
    private fun initUpgradeConfig() {
        val config = UpgradeConfig()
        Logger.info("initUpgradeConfig","user id is "+uid+", buildNo is 1283")

        // 自动检查更新, 如果用户不想自动检测,可以修改这个属性
        config.autoCheckUpgrade = true

        // 不使用静默模式
        config.silenceMode = false

        // 设置调试模式
        config.debugMode = DebugHelper.isDebuggable(application)

        // 设置当前用户的uin
        config.userId = uid.toString()

        // 设置业务侧的appId
        config.appId = "YOUR_UPGRADE_APP_ID"

        // 设置当前应用的构建号
        config.currentBuildNo = 1283
        // Upgrade toasts go through ToastPoster instead of the SDK's own toast.
        config.customToast = CustomToast { show -> ToastPoster.showToast(show) }

        config.customDialogCallback = CustomDialogCallback { title, content, versionName, isForced ->
                Logger.info("initUpgradeConfig", "title is $title, content is $content, versionName is $versionName, isForced is $isForced")
                // The dialog is not shown here; its title, content, version and forced flag are
                // posted as a NoticeInfo under that class name, so showing it falls to whatever
                // observes that key.
                LiveEventBus.get(NoticeInfo::class.java.name, NoticeInfo::class.java)
                    .post(NoticeInfo(title, content, versionName, isForced))
            }
        // 调用初始化,开始检测更新
        com.tencent.upgrade.core.UpgradeManager.getInstance()
            .init(application, config)
    }

    /**
     * Runs on the deferred background thread. It gives X5 the real serial and model, enables its
     * speedy classloader and dexloader service, allows core downloads off Wi-Fi, and then starts
     * init. The init callbacks only log.
     */
    private fun initX5Environment() {
        val appBundle = Bundle()
        appBundle.putString("serial", DeviceUtils.getSerial())
        appBundle.putString("model", DeviceUtils.getModel())
        QbSdk.setUserID(application, appBundle)
        val map: MutableMap<String, Any> = ArrayMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // 设置不限制 2G/3G/4G 下载内核
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {

            override fun onCoreInitFinished() {
                Logger.log("InitTask","X5 init finish")
            }
            override fun onViewInitFinished(p0: Boolean) {
                Logger.log("InitTask","X5 view is use X5 "+p0)
            }
        })
    }

    /**
     * Gives X5 a user id made of placeholder values, so nothing device-specific is passed before
     * consent.
     */
    private fun initAnonymousX5() {
        val appBundle = Bundle()
        appBundle.putString("serial", "unkonwn")
        appBundle.putString("model", "unkonwn")
        QbSdk.setUserID(application, appBundle)
    }

    /**
     * Crash reporting loads before the other SDKs, and the IM SDK is initialised before autoLogin
     * uses it.
     */
    private fun startDeferredInit() {
        initCrashReport()
        iMManager.initSdk()
        iMManager.autoLogin()
        initQimeiFull()
        ReportManager.start()
        initPush()
        // Reports the permission as granted to the Tencent open SDK, and only in this
        // consent-dependent phase.
        Tencent.setIsPermissionGranted(true)

        // Each run of this method starts a new thread for X5, the upgrade check and hot fix,
        // keeping them off the caller's thread.
        Thread {
            initX5Environment()
            initUpgradeConfig()
            mRFixInitManager.start()
        }.start()
    }
}
