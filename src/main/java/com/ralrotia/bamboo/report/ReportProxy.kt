/*
 * Collects analytics events, stamps each with a unique id, a session id, an environment tag and
 * common parameters, and forwards them to EventReporter. Events wait in pendingEvents until a
 * non-empty qimei is known. That qimei arrives either during initSdk or later through
 * QimeiUpdateListener, and both paths flush the queue. init must run before start, because the SDK
 * setup reads device identifiers from the stored application. enterFrom, pageName and the start
 * time are shared state written by PageReporter's helpers.
 */
package com.ralrotia.bamboo.report

import android.app.Application
import android.os.SystemClock
import android.util.ArrayMap
import androidx.lifecycle.Observer
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.user.protocol.UserProtocolChecker
import com.ralrotia.boot.beacon.BeaconUploader
import com.ralrotia.boot.beacon.QimeiCallback
import com.ralrotia.commonutils.DeviceUtils
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.manager.getUid
import com.ralrotia.report.EventReporter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.beacon.event.UserAction
import com.tencent.beacon.event.open.BeaconReport
import deviceinfo.DeviceInfoManager
import java.util.UUID

object ReportProxy {
    private lateinit var application: Application

    /**
     * Written on page exit and read by addEnterFrom, so it holds the name of the last page that
     * reported an exit; it stays empty until then.
     */
    var enterFrom: String = ""

    var pageName: String = ""

    /**
     * This is the elapsedRealtime baseline for page durations; it stays zero until markStartTime
     * runs, so a duration read earlier counts from boot.
     */
    private var startTimeMillis = 0L
    private var sessionId: String = ""
    /**
     * Wall-clock time of the most recent event; a gap of more than a minute from this starts a new
     * session.
     */
    private var lastSessionTimeMillis: Long = 0L

    private var qimeiReady: Boolean = false

    private val commonParams = ArrayMap<String, String>()

    private var initialized = false

    /**
     * Holds fully built events waiting for flushPendingEvents; reads and writes are guarded by the
     * list's own monitor.
     */
    private val pendingEvents: ArrayList<Pair<String, MutableMap<String, String>?>> = ArrayList()

    /**
     * Runs on first access of the object, whichever member is touched first, and this code never
     * removes the observer.
     */
    init {
        LiveEventBus
            .get(LoginSuccessEvent::class.qualifiedName!!, LoginSuccessEvent::class.java)
            .observeForever(LoginChangeObserver)
    }

    /**
     * Milliseconds since the last markStartTime; marked at 5000 and read at 8200, it gives 3200.
     */
    fun getElapsedSinceStart() = SystemClock.elapsedRealtime() - startTimeMillis

    fun init(application: Application){
        this.application = application
        AppReportModule(this.application)
    }
    fun start(){
        initSdk()
        flushPendingEvents()
        // Each call creates a new UnityReportModule, which registers its own bus observer.
        UnityReportModule()
        if (isUserLoggedIn())
            initSdk()
    }

    /**
     * Copies data so the caller's map is not changed, then adds event_uuid, session_id, env_biz
     * and the common parameters in that order; each later key replaces a same-named key from data.
     */
    fun reportEvent(event: String, data: Map<String, String> = ArrayMap()) {
        val map = ArrayMap<String, String>()
        map.putAll(data)
        map["event_uuid"] = UUID.randomUUID().toString()
        putSessionId(map)
        putEnvBiz(map)

        val cParams = commonParams
        map.putAll(cParams)

        // Before a qimei is known, the built map is queued; the common params are merged again at
        // flush time, so the qimei known by then is included.
        if (qimeiReady) {
            Logger.debug("ReportProxy", "report event:$event data:$map")
            EventReporter.send(event, map)
        } else {
            synchronized(pendingEvents) {
                pendingEvents.add(event to map)
            }
        }
    }

    private fun putEnvBiz(map: ArrayMap<String, String>) {
        map.apply {
            val env = EnvironmentManager
            // The first matching environment wins; if none matches, env_biz is absent.
            when {
                env.isDevEnv() -> put("env_biz", "dev")
                env.isOfficialEnv() -> put("env_biz", "release")
                env.isTestEnv() -> put("env_biz", "test")
            }
        }
    }

    private fun putSessionId(map: ArrayMap<String, String>) {
        val current = System.currentTimeMillis()
        // A gap of more than 60000 ms since the previous event starts a new session whose id is
        // the uid followed by the current millis; uid 42 at 900000 gives "42900000".
        if (current - lastSessionTimeMillis > 60000) {
            sessionId = ""+getUid() + current
        }
        // This is updated on every event, so a session ends only after a full minute with no
        // events.
        lastSessionTimeMillis = current
        map.put("session_id", sessionId)
    }

    /**
     * Login state is judged by whether the user protocol was agreed.
     */
    private fun isUserLoggedIn() = UserProtocolChecker.isAgreed()

    fun markStartTime() {
        startTimeMillis = SystemClock.elapsedRealtime()
    }

    private fun initSdk(){
        // The flag makes the setup run once, however often start calls it.
        if (initialized) return
        initialized = true
        // This needs application from init; reading the lateinit property before it is set throws.
        BeaconReport.getInstance().setAndroidID(DeviceUtils.getAndroidId(application))
        BeaconReport.getInstance().setImei(DeviceUtils.getImei(application))
        BeaconReport.getInstance().setImei2(DeviceUtils.getOaid(application))
        BeaconReport.getInstance().setModel(DeviceUtils.getModel())
        BeaconReport.getInstance().setImsi(DeviceUtils.getUdid(application))
        BeaconUploader.getInstance().setUserIdLong(getUid())
        UserAction.setUserID(getUid().toString())
        // The listener may fire later with a qimei; it then updates commonParams and flushes the
        // queue.
        BeaconUploader.getInstance().waitForQimei(
            QimeiUpdateListener
        )
        Logger.debug("ReportProxy","init qimei:${DeviceInfoManager.getInstance().appInfo.qimei}")
        commonParams["qimei"] = DeviceInfoManager.getInstance().appInfo.qimei
        commonParams["env_version"] = DeviceInfoManager.getInstance().appInfo.platform
        // Ready only when the stored qimei is non-empty; otherwise events keep queuing until the
        // listener supplies one.
        qimeiReady = commonParams["qimei"]?.let { it.isNotEmpty() and (it.length > 0) } ?: false
        UserAction.setAppKey(DeviceInfoManager.getInstance().appInfo.buildNumber)
        UserAction.setLogAble(false, false)
        // Sent straight to EventReporter, bypassing the queue and the per-event parameters.
        EventReporter.send("android_start",HashMap<String, String>() )
    }

    /**
     * Does nothing until qimeiReady; each queued map gets the current common params merged over
     * it, then the whole queue is sent and cleared under the lock.
     */
    private fun flushPendingEvents() {
        if (qimeiReady) {
            synchronized(pendingEvents) {
                pendingEvents.forEach {
                    it.second?.putAll(commonParams)
                    Logger.debug("ReportProxy","report in cache event:${it.first} data:${it.second}")
                    EventReporter.send(it.first, it.second)
                }
                pendingEvents.clear()
            }
        }
    }

    /**
     * Writes into the given map and returns that same map, so callers can use either one.
     */
    fun addEnterFrom(param: MutableMap<String, String>):MutableMap<String,String> {
        param["enter_from"] = enterFrom
        return param
    }

    private object QimeiUpdateListener: QimeiCallback {
        override fun onQimeiReady(qimei: String?, qimei36: String?) {
            Logger.debug("ReportProxy","update qimei:$qimei qimei36:$qimei36")
            // a null qimei is stored as well and leaves qimeiReady false
            @Suppress("UNCHECKED_CAST")
            (commonParams as MutableMap<String, String?>)["qimei"] = qimei
            // An empty string also leaves qimeiReady false; only a non-empty qimei lets the flush
            // below send the queue.
            qimeiReady = commonParams["qimei"]?.let { it1 -> it1.length > 0 } ?: false
            flushPendingEvents()
        }
    }

    /**
     * 登录监听
     */
    private object LoginChangeObserver : Observer<LoginSuccessEvent> {
        override fun onChanged(value: LoginSuccessEvent) {
            BeaconUploader.getInstance().setUserIdLong(value.uid)
            UserAction.setUserID(value.uid.toString())
            // Zero forces the next event to open a new session, whose id then carries the current
            // uid.
            lastSessionTimeMillis = 0
        }
    }

}
