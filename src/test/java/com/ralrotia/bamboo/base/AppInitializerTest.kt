/*
 * Runs AppInitializer.startup with real managers on a signed-in profile and checks that it holds
 * back until the agreement is accepted. Right after startup the push account is still unbound;
 * only after consent does it become the user id, and only then does the upgrade check post its
 * notice. The test then feeds push messages straight into the receiver. A shown notification
 * starts nothing, while a clicked one opens the route in its payload.
 */
package com.ralrotia.bamboo.base

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import backend.TestBackend
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentCache
import com.ralrotia.bamboo.goods.present.nft.NFTPresentImRegistrar
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel
import com.ralrotia.bamboo.goods.present.nft.NFTPresentUnreadInterceptor
import com.ralrotia.bamboo.im.IMManager
import com.ralrotia.bamboo.im.receive.ImReceiveHandler
import com.ralrotia.bamboo.interceptor.NoticeInfo
import com.ralrotia.bamboo.launch.LaunchLogoManager
import com.ralrotia.bamboo.loginAs
import com.ralrotia.bamboo.push.user.UserBannedInterceptor
import com.ralrotia.bamboo.push.user.UserInfoUpdateInterceptor
import com.ralrotia.bamboo.push.user.UserInteractionRegistrar
import com.ralrotia.bamboo.rfix.HotFixManager
import com.ralrotia.bamboo.user.protocol.UserProtocolManager
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.push.XGMessageReceiver
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushManager
import com.tencent.mmkv.MMKV
import com.tencent.upgrade.core.GlobalValues
import dagger.hilt.internal.GeneratedComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    /** The application's component, as far as the session facade asks it. */
    private class Component(val profile: UserInfoProfile) : ContextWrapper(RuntimeEnvironment.getApplication()),
        GeneratedComponent, UserInfoHolder.UserInfoEntryPoint {
        /**
         * Hands the session facade this profile, so UserInfoHolder.userInfo below returns the same
         * object that the test signs in.
         */
        override fun provideUserInfo() = profile
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Calls onReceive directly with the receiver's message action, the given kind, a fixed message
     * id and the JSON payload, so no broadcast delivery is involved.
     */
    private fun push(kind: String, content: String) = XGMessageReceiver().onReceive(app, Intent(XGPushBaseReceiver.ACTION_MESSAGE)
        .putExtra(XGPushBaseReceiver.EXTRA_KIND, kind).putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 7L)
        .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, content))

    @Test
    fun consentStartsPushAndTheUpgradeCheckAndAClickOpensItsRoute() {
        MMKV.initialize(app)
        // Set before UserInfoHolder.userInfo is read on the next line, so that read yields the
        // profile built here.
        AppContextHolder.setAppContext(Component(UserInfoProfile(app)))
        val profile = UserInfoHolder.userInfo
        loginAs(profile, "13800000002")
        // A plain, set-up Activity registered as the top activity for any code that needs one.
        AppContextHolder.setTopActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val notices = ArrayList<NoticeInfo>()
        // Observing starts before startup and before consent, so the notice posted later is
        // caught.
        LiveEventBus.get(NoticeInfo::class.java.name, NoticeInfo::class.java).observeForever { notices.add(it) }
        // this process's upgrade SDK starts with this app start
        GlobalValues.instance.isInit = false
        val cache = ConfigCache(app)
        val handler = ImReceiveHandler()
        AppInitializer(UserManager(profile), LoginManager(app, profile, ThirdLoginHolder()), IMManager(profile, handler, app),
            UserInteractionRegistrar(handler, UserBannedInterceptor(), UserInfoUpdateInterceptor(profile)), app,
            ConfigManager(cache), NFTPresentManager(cache, NFTPresentModel(), NFTPresentCache()),
            NFTPresentImRegistrar(handler, NFTPresentUnreadInterceptor(NFTPresentModel())), HotFixManager(app),
            LaunchLogoManager(app, cache), WalletManager(profile, WalletCache(cache))).startup()

        ShadowLooper.idleMainLooper()
        // Right after startup, before consent, the push account is not yet the user id.
        assertNotEquals(profile.userId.toString(), XGPushManager.account)
        UserProtocolManager().agree()
        // Consent alone, with no further startup call, must bind the push account and bring in the
        // upgrade notice.
        TestBackend.await { XGPushManager.account == profile.userId.toString() && notices.isNotEmpty() }
        assertEquals(profile.userId.toString(), XGPushManager.account)
        // the offered build 1290 is newer than this one
        assertEquals(listOf("Version 1.5.7"), notices.map { it.title })

        // Clears what earlier steps started, so the next assertions see only what the pushes
        // start.
        shadowOf(app).clearNextStartedActivities()
        push("showed", "{\"url\":\"zz://detail?goods_id=5\"}")
        ShadowLooper.idleMainLooper()
        // A shown notification opens nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        push("clicked", "{\"url\":\"zz://detail?goods_id=5\"}")
        ShadowLooper.idleMainLooper()
        val page = shadowOf(app).nextStartedActivity
        // The clicked payload's route opens goods detail, with goods_id 5 taken from the URL
        // query.
        assertEquals(listOf("com.ralrotia.bamboo.goods.detail.GoodsDetailActivity", "5"), listOf(page.component!!.className, page.getStringExtra("goods_id")))
        assertNotNull(page.getParcelableExtra<Bundle>("bundle"))
    }
}
