/*
 * Checks three things about ConfigManager. Building it fetches the config at once and posts it as
 * a ConfigUpdateEvent on LiveEventBus. The fetch also stores a copy that a fresh ConfigCache can
 * read. A fetch lost to an unreachable server is retried when a connectivity broadcast arrives
 * after NetworkManager registers.
 */
package com.ralrotia.bamboo.config

import android.content.Intent
import android.net.ConnectivityManager
import backend.TestBackend
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.network.NetworkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = ArrayList<ConfigUpdateEvent>()

    private fun observe() {
        LiveEventBus.get(ConfigUpdateEvent::class.qualifiedName!!, ConfigUpdateEvent::class.java).observeForever { events.add(it) }
    }

    @Test
    fun configIsFetchedAtOnceCachedAndPosted() {
        TestBackend.start()
        observe()
        ConfigManager(ConfigCache(app))
        TestBackend.await { events.isNotEmpty() }

        assertEquals("{\"currentLogo\":\"DefaultAlias\"}", events[0].configMap["logoConfig"])
        // the next start reads the stored copy until its own fetch ends
        assertEquals(TestBackend.start().address() + "/web/setting-secret.html", ConfigCache(app).getConfig("SecretUrl"))
    }

    @Test
    fun reconnectFetchesWhatTheFirstTryMissed() {
        val server = TestBackend.start().address()
        System.setProperty("bamboo.server", "http://127.0.0.1:1")
        val cache = ConfigCache(app)
        ConfigManager(cache)
        // A fixed wait for the failing fetch and then a looper pass, before checking that nothing
        // was cached.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertTrue(cache.isMemoryCacheEmpty())

        System.setProperty("bamboo.server", server)
        // Observing starts only here, so the awaited event comes from the reconnect fetch.
        observe()
        NetworkManager().register(app)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        TestBackend.await { events.isNotEmpty() }
        // Takes the word after the open key in the cached FaceConfig JSON; a missing key or a
        // failed match fails on the !! operator.
        assertEquals("true", Regex("\"open\":(\\w+)").find(cache.getConfig("FaceConfig")!!)!!.groupValues[1])
    }
}
