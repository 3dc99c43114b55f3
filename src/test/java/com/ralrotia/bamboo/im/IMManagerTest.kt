/*
 * Feeds custom IM data through the SDK's delivery calls and checks that the registered
 * interceptors act on it. start signs in, registers the present and user-interaction interceptors
 * on a shared ImReceiveHandler, then initialises IMManager and logs it in. The interceptors are
 * registered first so they are in place before any data arrives. Each message is a JSON envelope
 * whose ActionCategory and action type choose the interceptor, and whose CustomizeData is itself a
 * JSON string.
 */
package com.ralrotia.bamboo.im

import android.app.Application
import backend.TestBackend
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.goods.present.nft.NFTPresentImRegistrar
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel
import com.ralrotia.bamboo.goods.present.nft.NFTPresentUnreadInterceptor
import com.ralrotia.bamboo.im.receive.ImReceiveHandler
import com.ralrotia.bamboo.push.user.UserBannedInterceptor
import com.ralrotia.bamboo.push.user.UserInfoUpdateInterceptor
import com.ralrotia.bamboo.push.user.UserInteractionRegistrar
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.bamboo.util.ext.AccountAbnormalEvent
import com.ralrotia.groupx.user.login.mamanger.LoginPlaceholder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IMManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val handler = ImReceiveHandler()
    private val model = NFTPresentModel()

    /** Signs in, then the IM login that follows the app's login. */
    private fun start(): UserInfoProfile {
        val profile = signIn("13800000002")
        NFTPresentImRegistrar(handler, NFTPresentUnreadInterceptor(model))
        UserInteractionRegistrar(handler, UserBannedInterceptor(), UserInfoUpdateInterceptor(profile))
        IMManager(profile, handler, app).apply { initSdk(); autoLogin() }
        return profile
    }

    /** Delivers custom data once the IM login has completed. */
    private fun deliver(send: () -> Boolean) = TestBackend.await { send() }

    @Test
    fun presentNoticeSetsTheUnreadCount() {
        start()
        // Category 1 with group action 1 carries the present notice; its unread count of 2 ends up
        // on model.
        val notice = """{"ActionCategory":1,"GroupActionType":1,"CustomizeData":"{\"UnreadCount\":2,\"PicUrl\":\"p.png\"}"}"""
        // The notice is JSON-encoded again so it sits as a string under MsgContent.Data.
        val data = """[{"MsgContent":{"Data":${com.google.gson.Gson().toJson(notice)}}}]"""
        deliver { V2TIMManager.getInstance().deliverGroupCustomData("present", data.toByteArray()) }
        TestBackend.await { model.unreadLiveData.value != null }
        assertEquals(2L, model.unreadLiveData.value!!.unreadCount)
    }

    @Test
    fun userNoticesAndKickOffline() {
        val events = ArrayList<Any>()
        // Observers are attached before the sign-in, so no event from this login is missed.
        LiveEventBus.get<Any>(AccountAbnormalEvent::class.qualifiedName!!).observeForever { events.add(it) }
        LiveEventBus.get<Any>(LoginPlaceholder::class.qualifiedName!!).observeForever { events.add(it) }
        val profile = start()

        // Category 4 with action type 2 updates the profile's name and avatar.
        val update = """{"ActionCategory":4,"NotifyActionType":2,"CustomizeData":"{\"Name\":\"Lin 2\",\"HeadUrl\":\"h.png\"}"}"""
        deliver { V2TIMManager.getInstance().deliverC2CCustomMessage("1", update.toByteArray()) }
        TestBackend.await { profile.getNickName() == "Lin 2" }
        assertEquals("h.png", profile.getUserHeader())

        // IM managers that earlier tests started hear the same notices: each posts its own copy
        V2TIMManager.getInstance().deliverC2CCustomMessage("2", """{"ActionCategory":4,"NotifyActionType":1}""".toByteArray())
        TestBackend.await { events.isNotEmpty() }
        // distinct folds the copies together, leaving one AccountAbnormalEvent(0, 0).
        assertEquals(listOf(AccountAbnormalEvent(0, 0)), events.distinct())

        // Being kicked offline posts a LoginPlaceholder event.
        V2TIMManager.getInstance().kickOffline()
        TestBackend.await { events.any { it is LoginPlaceholder } }
        assertTrue(events.any { it is LoginPlaceholder })
    }
}
