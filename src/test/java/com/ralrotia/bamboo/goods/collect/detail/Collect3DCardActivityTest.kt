/*
 * Runs Collect3DCardActivity under TestApplication with the engine's player replaced by a
 * recorder. Messages the host sends are collected with UnityPlayer.takeSentMessages, and engine
 * callbacks are made with UnityPlayer.callHost. open signs in, registers the activity's injector
 * and a CollectShowRoomViewModel supplier on the application, and clears earlier messages. It then
 * starts the activity with the scene, target user and model url as extras. The tests check the
 * showroom command round trip, saving a scene archive to the backend, and that the card scene's
 * preload loop is cancelled when the activity is destroyed.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.content.Intent
import android.util.Base64
import backend.TestBackend
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.CollectStatus
import com.ralrotia.bamboo.loginAs
import com.ralrotia.bamboo.unity.CollectShowRoomManager
import com.ralrotia.bamboo.unity.CollectShowRoomViewModel
import com.ralrotia.bamboo.unity.service.MainProcessUnityExt
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.unity3d.player.UnityPlayer
import hilt.TestApplication
import java.util.function.Supplier
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class Collect3DCardActivityTest {

    /** Opens the host as the user 10001 for that scene, with the showroom view model over the backend stand-in. */
    private fun open(scene: String): ActivityController<Collect3DCardActivity> {
        val app = RuntimeEnvironment.getApplication() as TestApplication
        AppContextHolder.setAppContext(app)
        val profile = UserInfoProfile(app)
        loginAs(profile, "13800000001")
        app.addEntryPoints(Collect3DCardActivityInjector::class.java)
        // The supplier is keyed by the view model's class name and builds it over managers bound
        // to the profile just logged in.
        app.viewModels[CollectShowRoomViewModel::class.java.name] =
            Supplier { CollectShowRoomViewModel(CollectShowRoomManager(), CollectManager(profile, CollectStatus())) }
        // Drains messages left by earlier activity, so sent only sees what this activity sends.
        UnityPlayer.takeSentMessages()
        val intent = Intent(app, Collect3DCardActivity::class.java)
            .putExtra("scene_url", scene).putExtra("to_userid", 10001L).putExtra("resUrl", "model.glb")
        return Robolectric.buildActivity(Collect3DCardActivity::class.java, intent).setup()
    }

    /** The message the host sends to the engine's method, waiting for it. */
    private fun sent(method: String): String {
        // takeSentMessages empties the queue, so messages are gathered across polls until one for
        // the method appears. Index 1 of each message is the method and index 2 the payload, and
        // the latest match is returned.
        val messages = mutableListOf<Array<String>>()
        TestBackend.await { messages.addAll(UnityPlayer.takeSentMessages()); messages.any { it[1] == method } }
        return messages.last { it[1] == method }[2]
    }

    /**
     * Builds the EVENT_NOTIFY envelope as the engine would send it: REQUEST_MSG names the command,
     * RESPONSE_MSG the method the host answers on, and params is inserted as raw JSON.
     */
    private fun notify(cmd: String, callback: String, params: String) = UnityPlayer.callHost("onSendMsgAndroid",
        """{"COMMAND":"EVENT_NOTIFY","NOTIFY_DATA":{"REQUEST_MSG":"$cmd","RESPONSE_MSG":"$callback","Parameters":$params}}""")

    @Test
    fun showroomCommandsRoundTripThroughTheHost() {
        open("ARShow_Android")
        UnityPlayer.callHost("onUnityInitCompleted")
        // Init completion makes the host send LoadLocalBuildScene with a positive Count, and the
        // collected-data answer for cursor 0 must hold that many nodes.
        val count = JSONObject(sent("LoadLocalBuildScene")).getInt("Count")
        assertTrue(count > 0)

        notify("SendCollectedDataCmd", "OnCollectedData", """{"Cursor":0}""")
        val nodes = JSONObject(sent("OnCollectedData"))
        assertEquals(count, nodes.getJSONArray("Nodes").length())

        // A save command with an empty callback stores the scene under ThreeDimensionShowRoom in
        // the backend user's sceneArchives, as Base64 text of the scene JSON.
        notify("SendSaveSceneJsonCmd", "", """{"SceneDescriptInfo":{"Scene":{"Name":"Hall","Nodes":[]}}}""")
        val user = TestBackend.start().data.find("users", "uid", 10001)
        TestBackend.await { user.has("sceneArchives") }
        val archives = user.getAsJsonObject("sceneArchives").get("ThreeDimensionShowRoom").asString
        assertTrue(String(Base64.decode(archives, Base64.DEFAULT)).contains("\"Name\":\"Hall\""))
    }

    @Test
    fun cardLoadsItsModelAndThePreloadLoopEndsWithTheHost() {
        val host = open("Card")
        UnityPlayer.callHost("onSceneLoaded", 100)
        // Once the scene reports loaded, the host asks the engine to fetch the model url passed in
        // the intent.
        assertEquals("model.glb", JSONObject(sent("Prase3DCardRomoteOriginalResource")).getString("Url"))
        // preloadJob is a static field read by reflection, hence get(null); destroying the
        // activity must leave that job cancelled.
        val loop = MainProcessUnityExt::class.java.getDeclaredField("preloadJob").apply { isAccessible = true }
        val job = loop.get(null) as Job
        host.pause().stop().destroy()
        assertTrue(job.isCancelled)
    }
}
