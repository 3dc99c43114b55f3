/*
 * Checks the phone change flow of UserPhoneChangeViewModel: both the current number and the new
 * one must be verified by SMS code before updatePhone succeeds. sendCode asks the backend to send
 * a code and returns the one smsCode captured. refusal runs a call that is expected to fail and
 * returns its ApiException code. One test walks through the full change; the other shows that a
 * number held by another account is refused at updatePhone even after both codes pass.
 */
package com.ralrotia.bamboo.user.phone

import app.net.ApiException
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.smsCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPhoneChangeTest {

    private fun sendCode(profile: UserInfoProfile, phone: String) = smsCode(phone) {
        await { LoginManager(RuntimeEnvironment.getApplication(), profile, ThirdLoginHolder()).requestSKey(phone) }.getOrThrow()
    }

    /**
     * Casts without a check, so a call that succeeds makes refusal throw instead of returning a
     * code.
     */
    private fun refusal(block: suspend () -> Unit) = (await(block).exceptionOrNull() as ApiException).code

    @Test
    fun phoneChangesAfterBothNumbersAreVerified() {
        val profile = signIn("13900000041")
        val viewModel = UserPhoneChangeViewModel(UserPhoneManager(profile))
        await { viewModel.verifyAndChangePhone("13900000041", sendCode(profile, "13900000041")) }.getOrThrow()
        assertFalse(await { viewModel.checkPhoneExists("13900000042") }.getOrThrow())
        viewModel.newPhoneObserver.set("13900000042")

        // Only the old number has been verified so far, so updatePhone is refused with 1102.
        assertEquals(1102, refusal { viewModel.updatePhone() })
        val code = sendCode(profile, "13900000042")
        // Picks a code that differs from the real one whatever the real one is, so the wrong-code
        // refusal with 1002 is certain.
        assertEquals(1002, refusal { viewModel.verifyAndChangePhone("13900000042", if (code == "000000") "111111" else "000000") })
        await { viewModel.verifyAndChangePhone("13900000042", code) }.getOrThrow()
        await { viewModel.updatePhone() }.getOrThrow()

        assertEquals("13900000042", profile.getUserInfo().phone)
        // After the change the new number counts as taken, where it did not before.
        assertTrue(await { viewModel.checkPhoneExists("13900000042") }.getOrThrow())
    }

    @Test
    fun takenPhoneIsRefused() {
        val profile = signIn("13900000043")
        val viewModel = UserPhoneChangeViewModel(UserPhoneManager(profile))
        assertTrue(await { viewModel.checkPhoneExists("13800000002") }.getOrThrow())

        await { viewModel.verifyAndChangePhone("13900000043", sendCode(profile, "13900000043")) }.getOrThrow()
        await { viewModel.verifyAndChangePhone("13800000002", sendCode(profile, "13800000002")) }.getOrThrow()
        viewModel.newPhoneObserver.set("13800000002")
        // Both codes passed, yet the number already belongs to another account, so updatePhone
        // fails with 1101 and the profile keeps its old number.
        assertEquals(1101, refusal { viewModel.updatePhone() })
        assertEquals("13900000043", profile.getUserInfo().phone)
    }
}
