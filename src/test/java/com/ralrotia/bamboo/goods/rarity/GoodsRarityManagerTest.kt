/*
 * Checks that GoodsRarityManager takes its levels from the GoodsRarityRes config and replaces them
 * whenever a ConfigUpdateEvent arrives. The config is first fetched from the backend. Each later
 * update is saved to the cache before its event is posted.
 */
package com.ralrotia.bamboo.goods.rarity

import backend.TestBackend
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigManager
import com.ralrotia.bamboo.config.ConfigUpdateEvent
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GoodsRarityManagerTest {

    @Test
    fun levelsComeFromTheConfigAndReloadOnUpdate() {
        TestBackend.start()
        val cache = ConfigCache(RuntimeEnvironment.getApplication())
        await { ConfigManager(cache).refreshConfig() }.getOrThrow()
        val manager = GoodsRarityManager(cache, GoodsRarityStore())
        assertEquals("Rare", manager.getRarity(2)?.desc)
        assertNull(manager.getRarity(9))

        // The new list replaces the old one entirely, so level 2 disappears. Fields the update
        // leaves out, such as the gradient start colour, take a default.
        val update = mapOf("GoodsRarityRes" to """[{"level": 9, "desc": "Mythic"}]""")
        cache.saveConfigs(update)
        EventBusUtil.postEvent(ConfigUpdateEvent(update))
        // The event is handled asynchronously, so the test waits for level 9 to appear.
        TestBackend.await { manager.getRarity(9) != null }
        assertEquals("Mythic", manager.getRarity(9)!!.desc)
        assertEquals("#CCFFFFFF", manager.getRarity(9)!!.textGradualColorStart)
        assertNull(manager.getRarity(2))

        // Config that cannot be parsed is ignored, and the last good levels stay.
        val broken = mapOf("GoodsRarityRes" to "not json")
        cache.saveConfigs(broken)
        EventBusUtil.postEvent(ConfigUpdateEvent(broken))
        // Idling the main looper ensures the broken update has been handled before the check.
        ShadowLooper.idleMainLooper()
        assertEquals("Mythic", manager.getRarity(9)?.desc)
    }
}
