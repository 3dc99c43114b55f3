/*
 * Checks the SMS code page's view model. sendCode asks the backend for a code, and a repeat call
 * sends nothing. verifyCode signs in only with the issued code. useSession comes before the login
 * manager is built so that its requests carry the profile's session.
 */
package com.ralrotia.groupx.user.login

import android.app.Application
import app.net.ApiException
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.smsCode
import com.ralrotia.groupx.user.useSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginVerityCodeViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)

    @Test
    fun oneCodePerCountdownAndOnlyItsSixDigitsSignIn() {
        useSession(profile)
        val viewModel = LoginVerityCodeViewModel(LoginManager(app, profile, ThirdLoginHolder()))
        val phone = "13900000011"
        // The code is read from the output printed while the first request runs.
        val code = smsCode(phone) { await { viewModel.sendCode(phone) }.getOrThrow() }
        // A second tap while the countdown runs sends nothing, so the first code stays the valid one.
        await { viewModel.sendCode(phone) }.getOrThrow()
        // A six-digit value chosen so it differs from the issued code.
        val wrong = if (code == "000000") "111111" else "000000"

        val refused = await { viewModel.verifyCode(phone, wrong, LoginExtInfo(false)) }.exceptionOrNull() as ApiException
        // A wrong code is refused with 1002.
        assertEquals(1002, refused.code)
        await { viewModel.verifyCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
        // The right code signs the profile in, and its user info holds this phone.
        assertEquals(listOf(true, phone), listOf(profile.isLoggedIn, profile.userInfo.phone))
    }
}
