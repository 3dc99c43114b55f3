/*
 * Checks that deleting the account removes the user on the backend and signs the profile out. The
 * test signs in by SMS code, then calls logoutDelete. It waits until the profile is signed out and
 * the shared HTTP client has no calls still running, then looks the user up in the backend's users
 * table.
 */
package com.ralrotia.groupx.user.manager

import android.app.Application
import app.net.model.NetClient
import backend.TestBackend
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.signIn
import com.ralrotia.groupx.user.useSession
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun accountDeletionRemovesTheAccountAndSignsOut() {
        val profile = UserInfoProfile(app)
        useSession(profile)
        val loginManager = LoginManager(app, profile, ThirdLoginHolder())
        signIn(loginManager, "13900000012")
        val uid = profile.userId

        await { UserManager(profile).logoutDelete(false) }.getOrThrow()
        // The sign-out may finish after logoutDelete returns, so the test pumps until it is seen.
        TestBackend.await { !profile.isLoggedIn }
        // Every sign-in manager made in this process signs out on the event: let their requests end here.
        val client = NetClient::class.java.getDeclaredField("CLIENT").apply { isAccessible = true }.get(null) as OkHttpClient
        // CLIENT is read by reflection with access forced. Its dispatcher's running call count
        // reaching zero means no request is still in flight.
        TestBackend.await { client.dispatcher.runningCallsCount() == 0 }
        assertFalse(profile.isLoggedIn)
        // The user's whole row is gone, not only its session key.
        assertNull(TestBackend.start().data.find("users", "uid", uid))
    }
}
