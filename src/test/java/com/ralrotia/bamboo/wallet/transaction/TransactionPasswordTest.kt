/*
 * Runs the NFT transaction password view model against the test backend through the password's
 * whole life: it is refused before identity details exist, then set, changed, and reset with a
 * face order. The wallet manager that records the identity details is the same instance the view
 * model is given, so identity must be submitted through it before a password can be created.
 * useSession and login must come first so that every request carries the signed-in user's session.
 * Each expected refusal is checked by the code of its ApiException.
 */
package com.ralrotia.bamboo.wallet.transaction

import android.app.Application
import app.net.ApiException
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.wallet.ID_NUMBER
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.bamboo.wallet.login
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.useSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionPasswordTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    private val walletManager = WalletManager(profile, WalletCache(ConfigCache(app)))

    /**
     * Each call builds a new view model with its own repository and cache. The fresh one used to
     * check isPasswordSet after creation shows that the set state is not held only by the first
     * instance.
     */
    private fun viewModel() = NFTTransactionPasswordViewModel(NFTTransactionPasswordRepository(NFTTransactionPasswordCache()), walletManager)

    /**
     * Expects the call to fail and returns the ApiException's code. If the call succeeds,
     * exceptionOrNull is null and the cast throws. A different exception type also fails the cast,
     * so either case fails the test.
     */
    private fun code(call: suspend () -> Any) = (await { call() }.exceptionOrNull() as ApiException).code

    @Test
    fun setThenChangeThenResetWithAFaceOrder() {
        useSession(profile)
        val phone = login(app, profile)
        val viewModel = viewModel()
        // Before any identity details are submitted, creating a password is refused with 2002.
        assertEquals(2002, code { viewModel.createPassword("123456") })
        // Submits name, ID number and the signed-in phone. Password creation is accepted only
        // after this step.
        await { walletManager.submitThreeElementInfo("Li Hua", ID_NUMBER, phone) }.getOrThrow()

        assertFalse(await { viewModel.isPasswordSet() }.getOrThrow())
        // Five characters are refused with 2004, so six are needed.
        assertEquals(2004, code { viewModel.createPassword("12345") })
        await { viewModel.createPassword("123456") }.getOrThrow()
        assertTrue(await { viewModel().isPasswordSet() }.getOrThrow())
        // Once a password is set, creating another is refused with 2006, so changing it is the
        // only way to replace it.
        assertEquals(2006, code { viewModel.createPassword("654321") })

        // A wrong old password is refused with 2005.
        assertEquals(2005, code { viewModel.changePassword("111111", "654321") })
        await { viewModel.changePassword("123456", "654321") }.getOrThrow()

        // A face order issued for the verified name lets the password be reset without the old
        // one. Asking with a different name is refused with 2001.
        val order = await { viewModel.requestFaceOrder("Li Hua", ID_NUMBER) }.getOrThrow()
        assertEquals(2001, code { viewModel.requestFaceOrder("Wang Wu", ID_NUMBER) })
        await { viewModel.createPasswordWithFaceOrder(order.faceOrder, "222222") }.getOrThrow()
        // A face order can only be used once: the second reset with it is refused with 2003.
        assertEquals(2003, code { viewModel.createPasswordWithFaceOrder(order.faceOrder, "333333") })
        // The reset took effect: the password set through the face order is accepted as the old
        // one in a change.
        await { viewModel.changePassword("222222", "444444") }.getOrThrow()
    }

    @Test
    fun confirmIsEnabledOnlyWithSixCharactersInEveryUsedField() {
        val bean = PasswordBean()
        bean.newPasswordBean.password.set("123456")
        bean.affirmPasswordBean.password.set("12345")
        assertFalse(bean.setEnable.get()!!)
        bean.affirmPasswordBean.password.set("123456")
        assertTrue(bean.setEnable.get()!!)
        bean.hasOldPassword.set(true)
        bean.oldPasswordBean.password.set("1234")
        assertFalse(bean.setEnable.get()!!)
    }
}
