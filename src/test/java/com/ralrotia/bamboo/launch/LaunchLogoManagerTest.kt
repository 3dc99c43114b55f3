/*
 * Checks that LaunchLogoManager enables the launcher alias named by logoConfig only after the app
 * has spent five seconds in the background. The switch does not happen while the engine reports
 * that it is in front. The test drives the process lifecycle directly through its
 * LifecycleRegistry and advances time on the main looper. It reads each alias's enabled state back
 * from the package manager.
 */
package com.ralrotia.bamboo.launch

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigUpdateEvent
import com.ralrotia.bamboo.unity.UnityLifecycleEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchLogoManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    /**
     * Aliases sit under the package name, for example <package>.NewYear.
     */
    private fun state(alias: String) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, "${app.packageName}.$alias"))

    /** The app goes to the background and stays there for [seconds]. */
    private fun background(seconds: Long) {
        // Resuming first means the stop moves the registry down from resumed, as a real trip to
        // the background would.
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
    }

    @Test
    fun configuredLogoIsSwitchedFiveSecondsIntoTheBackgroundUnlessTheEngineIsInFront() {
        LaunchLogoManager(app, ConfigCache(app))
        LiveEventBus.get<Any>(ConfigUpdateEvent::class.qualifiedName!!)
            .post(ConfigUpdateEvent(mapOf("logoConfig" to "{\"currentLogo\":\"NewYear\"}")))
        // Idling the main looper lets the manager take the posted logo config before the lifecycle
        // events.
        ShadowLooper.idleMainLooper()

        // With the engine resumed, ten seconds in the background leave the alias untouched.
        LiveEventBus.get<Any>(UnityLifecycleEvent::class.qualifiedName!!).post(UnityLifecycleEvent(Lifecycle.Event.ON_RESUME.ordinal))
        background(10)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state("NewYear"))

        // With the engine paused, nothing has switched after four seconds. One more second makes
        // five, which enables the new alias and disables DefaultAlias.
        LiveEventBus.get<Any>(UnityLifecycleEvent::class.qualifiedName!!).post(UnityLifecycleEvent(Lifecycle.Event.ON_PAUSE.ordinal))
        background(4)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state("NewYear"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("NewYear"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("DefaultAlias"))
    }
}
