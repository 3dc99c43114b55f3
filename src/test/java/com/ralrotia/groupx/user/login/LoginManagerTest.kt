/*
 * Exercises LoginManager against the test backend: signing in with an SMS code and signing out,
 * refusing wrong or reused codes, and refusing user calls made without a session. Every test gets
 * its own profile, and a login manager that setUp builds after useSession. The sign-in test
 * watches LiveEventBus for login and logout events. It checks the session in the last_user_info
 * preferences, in a second profile read from storage, and on the backend.
 */
package com.ralrotia.groupx.user.login

import android.app.Application
import android.content.Context
import app.net.ApiException
import backend.TestBackend
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.groupx.user.smsCode
import com.ralrotia.groupx.user.useSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    /**
     * Built in setUp, after the session is in use.
     */
    private lateinit var loginManager: LoginManager

    /** The session and region first: the login manager picks its server when it is built. */
    @Before
    fun setUp() {
        useSession(profile)
        loginManager = LoginManager(app, profile, ThirdLoginHolder())
    }

    @Test
    fun smsCodeLoginStoresTheSessionAndLogoutEndsIt() {
        val events = ArrayList<Any>()
        // Events are keyed by the class's qualified name. Observers added with observeForever stay
        // registered, so events from any later test can also reach this list.
        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!).observeForever { events.add(it) }
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!).observeForever { events.add(it) }
        val phone = "13900000007"
        val code = smsCode(phone) { await { loginManager.requestSKey(phone) }.getOrThrow() }

        await { loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
        val uid = profile.userId
        val prefs = app.getSharedPreferences("last_user_info", Context.MODE_PRIVATE)
        // The signed-in user id is stored under user_id.
        assertEquals(uid, prefs.getLong("user_id", 0))
        // A new profile over the same application reads the same user info, so it was stored and
        // not only held in memory.
        assertEquals(profile.userInfo, UserInfoProfile(app).userInfo)
        // With the session in use, the user lookup succeeds and returns the phone that signed in.
        assertEquals(listOf(phone), await { UserManager(profile).getUsersByUIDs(listOf(uid)) }.getOrThrow().map { it.phone })

        await { loginManager.logout(false) }.getOrThrow()
        // The -1 default would be returned if the key were missing, so reading 0 shows user_id was
        // written as 0.
        assertEquals(0, prefs.getLong("user_id", -1))
        // The backend no longer keeps a session key for this user.
        assertFalse(TestBackend.start().data.find("users", "uid", uid).has("skey"))
        // sign-outs that earlier tests set off may still arrive: only this user's events count
        assertEquals(listOf(LoginSuccessEvent(uid, false, LoginExtInfo(false)), uid), events.filter { it !is LogoutEvent || it.info.uid == uid }.map { if (it is LogoutEvent) it.info.uid else it })
    }

    @Test
    fun wrongOrReusedCodeIsRefused() {
        val phone = "13900000008"
        val code = smsCode(phone) { await { loginManager.requestSKey(phone) }.getOrThrow() }
        // Picks a six-digit value that can never equal the issued code.
        val wrong = if (code == "000000") "111111" else "000000"

        val refused = await { loginManager.loginWithCode(phone, wrong, LoginExtInfo(false)) }.exceptionOrNull() as ApiException
        // The wrong code is refused with type 1 and code 1002, and the profile stays signed out.
        assertEquals(listOf(1, 1002), listOf(refused.type, refused.code))
        assertFalse(profile.isLoggedIn)
        await { loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
        // A code that has already signed in once is refused with 1002.
        val reused = await { loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.exceptionOrNull() as ApiException
        assertEquals(1002, reused.code)
    }

    @Test
    fun userCallsWithoutSessionAreRefused() {
        // This test never signs in, and the lookup is refused with type 9005 and code 10002.
        val refused = await { UserManager(profile).getUsersByUIDs(listOf(10001L)) }.exceptionOrNull() as ApiException
        assertEquals(listOf(9005, 10002), listOf(refused.type, refused.code))
    }
}
