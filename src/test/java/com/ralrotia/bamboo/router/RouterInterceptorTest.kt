package com.ralrotia.bamboo.router

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import backend.TestBackend
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.loginAs
import com.ralrotia.bamboo.scheme.SchemeHandler
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.bamboo.wallet.WalletServiceHolder
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserInfoHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.useSession
import com.tencent.bamboo.R
import dagger.hilt.internal.GeneratedComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouterInterceptorTest {

    /** The application's component, as far as the session facade asks it. */
    private class Component(val profile: UserInfoProfile) : ContextWrapper(RuntimeEnvironment.getApplication()),
        GeneratedComponent, UserInfoHolder.UserInfoEntryPoint, WalletServiceHolder.WalletServiceEntryPoint {
        override fun provideUserInfo() = profile
        /**
         * A new WalletManager is built over the current profile on every request for the service.
         */
        override fun getWalletService() = WalletManager(UserInfoHolder.userInfo, WalletCache(ConfigCache(RuntimeEnvironment.getApplication())))
    }

    private lateinit var caller: Activity

    @Before
    fun setUp() {
        AppContextHolder.setAppContext(Component(UserInfoProfile(RuntimeEnvironment.getApplication())))
        useSession(UserInfoHolder.userInfo)
        // Any stored user is cleared, so each test begins signed out.
        await { UserInfoHolder.userInfo.clearUserInfo() }
        caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The top activity is the caller that a link with finish=1 closes.
        AppContextHolder.setTopActivity(caller)
    }

    /** Opens the link and returns the page that started, or null; toast is the tip shown, if any. */
    private fun open(url: String, outside: Boolean = false): Intent? {
        ShadowToast.reset()
        RouterHelper.openUrl(url, outside)
        // A route may start its page after an asynchronous check, so the test waits for the start.
        TestBackend.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private val toast get() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    private fun Intent?.page() = this?.component?.className?.substringAfterLast('.')

    @Test
    fun loginRoutesTurnBackToSplashUntilSignedIn() {
        val back = open("zz://wallet")
        assertEquals("SplashActivity", back.page())
        // The splash starts as a new task that clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            back!!.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.router_interceptor_tip_login), toast)
        // The phone login route opens while signed out.
        assertEquals("PhoneLoginActivity", open("zz://phonelogin").page())

        // Storing a user with uid 7 counts as signed in, so the wallet opens and the login route
        // now turns back to splash.
        await { UserInfoHolder.userInfo.updateInfo(UserInfo(7, "skey", false, "phone", "sig", "nick", 1, "header", "name")) }
        assertEquals("WalletActivity", open("zz://wallet").page())
        assertEquals("SplashActivity", open("zz://phonelogin").page())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.router_interceptor_tip_not_login), toast)
    }

    @Test
    fun identityRoutesCheckTheWalletAfterTheSignIn() {
        val tip = { id: Int -> RuntimeEnvironment.getApplication().getString(id) }
        // Signed out, the identity route turns back to splash with the sign-in tip.
        assertEquals(listOf("SplashActivity", tip(R.string.router_interceptor_tip_login)), listOf(open("zz://identityverified").page(), toast))

        loginAs(UserInfoHolder.userInfo, "13800000002")
        // For this account the identity page opens, but the transaction password route is refused
        // with the identity-verified tip.
        assertEquals("IdentityVerifiedActivity", open("zz://identityverified").page())
        assertEquals(listOf("SplashActivity", tip(R.string.router_interceptor_tip_identity_verified)), listOf(open("zz://transactionPassword").page(), toast))

        await { LoginManager(RuntimeEnvironment.getApplication(), UserInfoHolder.userInfo, ThirdLoginHolder()).logout(false) }
        // a session observer left by another test may open the splash on the logout
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // A second account is sent back from the identity route with the not-verified tip.
        loginAs(UserInfoHolder.userInfo, "13800000001")
        assertEquals(listOf("SplashActivity", tip(R.string.router_interceptor_tip_not_identity_verified)), listOf(open("zz://identityverified").page(), toast))
    }

    @Test
    fun outsideLinksCannotOpenInsideOnlyPages() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zz://phoneverity?phone=1"))
        // From outside, handleIntent accepts the link, clears its data and routes to splash once
        // the looper runs. Opened from inside, the same link reaches PhoneVerityActivity.
        assertTrue(SchemeHandler.handleIntent(intent))
        assertNull(intent.data)
        ShadowLooper.idleMainLooper()
        assertEquals("SplashActivity", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.page())
        assertEquals("PhoneVerityActivity", open("zz://phoneverity?phone=1").page())
    }

    @Test
    fun linkQueryBecomesExtrasAndFinishOneClosesTheCaller() {
        // Query parameters become string extras, and finish=0 leaves the caller open.
        val detail = open("zz://detail?goods_id=5&finish=0")
        assertEquals(listOf("GoodsDetailActivity", "5"), listOf(detail.page(), detail!!.getStringExtra("goods_id")))
        assertTrue(!caller.isFinishing)
        open("zz://detail?goods_id=5&finish=1")
        assertTrue(caller.isFinishing)
        // A web link opens a page that carries the whole URL in its url extra.
        assertEquals("https://a.example/x?y=1", open("https://a.example/x?y=1")!!.getStringExtra("url"))
        // An unknown scheme starts nothing, even after the looper runs.
        RouterHelper.openUrl("other://detail")
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
