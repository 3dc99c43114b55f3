/*
 * Checks QuickLoginManager's carrier number lookup and LoginManager's one-key login with its
 * result. The lookup is launched on the main scope and waits until a network callback is
 * registered. It is then answered with a mobile network whose connections open as plain URL
 * connections. The returned phone and token sign in once, and using the token again is refused.
 */
package com.ralrotia.groupx.user.quick.login

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.net.ApiException
import backend.TestBackend
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.useSession
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickLoginManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The phone's mobile data network, which reaches the carrier gateway stand-in directly. */
    private val mobileNetwork = object : Network(1) {
        override fun openConnection(url: URL): URLConnection = url.openConnection()
    }

    @Test
    fun oneKeyLoginSignsInTheCarrierNumberOnce() {
        val profile = UserInfoProfile(app)
        useSession(profile)
        var info: Result<QuickLoginPhoneInfo>? = null
        // Launched rather than awaited, because the lookup suspends until the network callback
        // below is answered.
        MainScope().launch { info = runCatching { QuickLoginManager(app).getQuickLoginInfo() } }
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The lookup registers the callback, so it must be present before onAvailable can be
        // called.
        TestBackend.await { connectivity.networkCallbacks.isNotEmpty() }
        connectivity.networkCallbacks.first().onAvailable(mobileNetwork)
        TestBackend.await { info != null }
        val phone = info!!.getOrThrow()
        // The lookup returns the number 13800000001 with carrier type 1.
        assertEquals(listOf("13800000001", 1), listOf(phone.phone, phone.carrierType))

        val loginManager = LoginManager(app, profile, ThirdLoginHolder())
        await { loginManager.loginQuick(phone.phone, phone.token, LoginExtInfo(false)) }.getOrThrow()
        assertEquals(10001L, profile.userId)
        // The token works only once: a second login with it is refused with 1003.
        val reused = await { loginManager.loginQuick(phone.phone, phone.token, LoginExtInfo(false)) }.exceptionOrNull() as ApiException
        assertEquals(1003, reused.code)
    }
}
