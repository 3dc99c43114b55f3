/*
 * Keeps exactly one launcher activity alias enabled to match the "logoConfig" remote config, which
 * switches the app icon. On construction it watches the process lifecycle and Unity lifecycle
 * events, reads the cached config, and then listens for config updates. Each config value is
 * parsed, given a "V28" suffix on API 28, and compared with the real component states. A mismatch
 * only stores a callback, which runs when the app goes to background while Unity is not resumed;
 * that callback starts a job that waits 5 seconds, rechecks and flips the components, and
 * returning to the foreground cancels the job.
 */
package com.ralrotia.bamboo.launch

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigUpdateEvent
import com.ralrotia.bamboo.unity.UnityLifecycleEvent
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchLogoManager(
    private val application: Application,
    private val configCache: ConfigCache
) : LifecycleObserver {

    /**
     * Set by scheduleIconChange and run on each background event. It is cleared only after a
     * switch completes, so a cancelled or skipped attempt is retried on the next background.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Tracks the last Unity ON_RESUME or ON_PAUSE event; while it is true, going to background
     * does not start the icon switch.
     */
    private var unityResumed = false

    /**
     * The delayed switch coroutine. It is cancelled both when a new one starts and when the app
     * comes back to the foreground.
     */
    private var changeIconJob: Job? = null

    init {
        registerObservers()
    }


    /**
     * A null config, meaning no cached value or no "logoConfig" key in an update, falls back to
     * DefaultAlias. JSON that fails to parse or yields null leaves the current icon untouched.
     */
    private fun parseLogoConfig(configData: String?) {
        if (configData == null) {
            Logger.info(TAG, "config is empty use:DefaultAlias")
            applyLogoConfig(
                LaunchLogoConfigData("DefaultAlias")
            )
            return
        }
        val data = try {
            defaultGson.fromJson<LaunchLogoConfigData>(configData, LogoConfigTypeToken().type)
        } catch (e: Exception) {
            Logger.warn("GsonExt", "fromJsonError null , e=$e")
            null
        }
        if (data != null) {
            applyLogoConfig(data)
        }
    }

    /**
     * Example: currentLogo "NewYear" becomes "NewYearV28" on API 28 and stays "NewYear" on other
     * levels.
     */
    private fun applyLogoConfig(config: LaunchLogoConfigData) {
        val target = appendSdkSuffix(
            config.currentLogo
        )
        // Returning here keeps an already matching icon from being scheduled again on every config
        // event.
        if (!isComponentOutOfSync(target)) {
            Logger.info(TAG, "logo config is same $target")
            return
        }
        // A name outside componentAliases, such as "Foo", still passes the check above whenever
        // any alias is not disabled, and DefaultAlias is then scheduled in its place.
        val targetComponent = componentAliases.firstOrNull {
            it == target
        } ?: "DefaultAlias"

        Logger.info(TAG, "target:$targetComponent")
        scheduleIconChange(targetComponent)
    }

    /**
     * 检查组件状态是否与期望不一致
     * @param expectedEnabledComponent 期望启用的组件名称
     */
    private fun isComponentOutOfSync(
        expectedEnabledComponent: String?
    ): Boolean {
        Logger.info(TAG, "checkComponent $expectedEnabledComponent")
        val pm = application.packageManager
        try {
            componentAliases.forEach { aliasName ->
                val componentName = ComponentName(
                    application,
                    "${application.packageName}.$aliasName"
                )
                // A component never changed at runtime reports COMPONENT_ENABLED_STATE_DEFAULT,
                // which matches neither expected state, so untouched components count as out of
                // sync.
                val currentState = pm.getComponentEnabledSetting(componentName)

                if (aliasName == expectedEnabledComponent) {
                    // 期望的组件必须为 ENABLED，否则需要同步
                    if (currentState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        return true
                    }
                } else {
                    // 其他所有组件必须为 DISABLED，否则需要同步
                    if (currentState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // A PackageManager failure is logged and the states are treated as in sync, so no
            // switch is scheduled.
            Logger.error(TAG, "checkComponent err ${e.localizedMessage}")
        }
        return false
    }

    private fun appendSdkSuffix(originLogo: String): String {
        // Only API 28 exactly gets the V28 aliases; 27 and 29 use the plain names.
        val currentSdkVer = Build.VERSION.SDK_INT
        val isForV28 = 28 == currentSdkVer
        return if (isForV28) {
            "${originLogo}V28"
        } else {
            originLogo
        }
    }

    /**
     * The lifecycle observer is added before the initial parse, so a callback scheduled from the
     * cached config can run on the first background.
     */
    private fun registerObservers() {
        //监听应用生命周期
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(this)

        //监听unity生命周期
        LiveEventBus.get(
            UnityLifecycleEvent::class.qualifiedName!!,
            UnityLifecycleEvent::class.java
        ).observeForever(object : Observer<UnityLifecycleEvent> {
            override fun onChanged(event: UnityLifecycleEvent) {
                val eventState = event.state
                // The Unity event carries a Lifecycle.Event ordinal; other states leave
                // unityResumed unchanged.
                if (eventState == Lifecycle.Event.ON_RESUME.ordinal) {
                    unityResumed = true
                } else if (eventState == Lifecycle.Event.ON_PAUSE.ordinal) {
                    unityResumed = false
                }
            }
        })


        //读取config初始值
        val config = configCache.getConfig("logoConfig")
        // This runs synchronously in the constructor, so any mismatch is already pending when
        // construction returns.
        parseLogoConfig(config)

        //监听config变更
        LiveEventBus.get(
            ConfigUpdateEvent::class.qualifiedName!!,
            ConfigUpdateEvent::class.java
        ).observeForever(object : Observer<ConfigUpdateEvent> {
            override fun onChanged(event: ConfigUpdateEvent) {
                // An update without the key yields null, which parseLogoConfig turns into a
                // DefaultAlias switch.
                val logoConfig = event.configMap["logoConfig"] as String?
                parseLogoConfig(logoConfig)
            }
        })
    }

    /**
     * Fires only when the whole process goes to background. If Unity last reported resume, the
     * pending switch waits for a later stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        Logger.info(TAG, "on stop")
        if (unityResumed) {
            Logger.info(TAG, "unity is resume")
            return
        }
        pendingCallback?.invoke()
    }

    /**
     * Coming back within the 5-second delay cancels the switch, while pendingCallback stays set so
     * the next stop retries it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppStart() {
        changeIconJob?.cancel()
        changeIconJob = null
    }

    /**
     * Only records the target. A later call replaces an earlier pending target, and nothing
     * changes until onAppBackground invokes the callback.
     */
    fun scheduleIconChange(nextComponentName: String) {
        pendingCallback = {
            changeIconJob?.cancel()
            changeIconJob = null
            changeIconJob = MainScope().launch {
                // The delay lets a quick return to the foreground cancel the job, and the recheck
                // skips the work if the states already match.
                delay(5000L)
                if (!isComponentOutOfSync(nextComponentName)) {
                    Logger.info(TAG, "check not need to change $nextComponentName")
                    return@launch
                }
                // The switch has three steps: enable the target, disable every alias including the
                // target, then enable the target again with flags 0. Only that last call omits
                // DONT_KILL_APP, so the system may stop the app's process once the final state is
                // set.
                val pm = application.packageManager

                // 启用目标组件
                pm.setComponentEnabledSetting(
                    ComponentName(application, "${application.packageName}.$nextComponentName"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                // 禁用所有 Alias
                componentAliases.forEach { aliasName ->
                    pm.setComponentEnabledSetting(
                        ComponentName(application, "${application.packageName}.$aliasName"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

                // 重新启用目标组件
                pm.setComponentEnabledSetting(
                    ComponentName(application, "${application.packageName}.$nextComponentName"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    0
                )
                Logger.info(TAG, "send change finish $nextComponentName")
                // Cleared only here, after a completed switch; the early return above leaves it
                // set.
                pendingCallback = null
            }
        }
    }

    companion object {
        private const val TAG = "LaunchLogoManager"

        /**
         * These are all the aliases the switch manages, and the check and the switch both walk
         * this list.
         */
        private val componentAliases = arrayListOf(
            "DefaultAlias",
            "DefaultAliasV28",
            "NewYear",
            "NewYearV28"
        )
    }

    /**
     * Gives Gson the full LaunchLogoConfigData type for fromJson.
     */
    class LogoConfigTypeToken : TypeToken<LaunchLogoConfigData>()
}
