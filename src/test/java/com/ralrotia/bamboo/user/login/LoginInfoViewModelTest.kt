/*
 * Checks that LoginInfoViewModel's loginStatusData tracks the profile through login and logout.
 * The view model is created before signing in, so it must react to changes on the shared profile
 * rather than only reading the state once at construction. The value is sampled before login,
 * after login and after logout.
 */
package com.ralrotia.bamboo.user.login

import android.app.Application
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.signIn
import com.ralrotia.groupx.user.useSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginInfoViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun loginStateFollowsLoginAndLogout() {
        val profile = UserInfoProfile(app)
        useSession(profile)
        val loginManager = LoginManager(app, profile, ThirdLoginHolder())
        val viewModel = LoginInfoViewModel(profile)
        val states = arrayListOf(viewModel.loginStatusData.value)

        signIn(loginManager, "13900000013")
        states.add(viewModel.loginStatusData.value)
        // logout(false) must reset the state that signIn set on the same profile.
        await { loginManager.logout(false) }.getOrThrow()
        states.add(viewModel.loginStatusData.value)

        assertEquals(listOf(false, true, false), states)
    }
}
