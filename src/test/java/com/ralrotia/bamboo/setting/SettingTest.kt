/*
 * Checks how SettingSelfViewModel's wallet row follows whether the signed-in user has a verified
 * wallet. The settings helper builds the view model on a fresh sign-in, with a WalletManager
 * backed by the application's caches. The test then updates the wallet twice, once from the
 * backend and once from a given WalletList, and reads the row's tip and the user's wallet address
 * after each update.
 */
package com.ralrotia.bamboo.setting

import android.app.Activity
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletList
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.await
import com.tencent.bamboo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Signs in first, so the WalletManager and the view model share the profile that carries the
     * session.
     */
    private fun settings(phone: String): SettingSelfViewModel {
        val profile = signIn(phone)
        return SettingSelfViewModel(profile, WalletManager(profile, WalletCache(ConfigCache(app))), app)
    }

    @Test
    fun walletRowTellsVerifiedFromUnverifiedUsers() {
        AppContextHolder.setAppContext(app)
        AppContextHolder.setTopActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val viewModel = settings("13800000001")
        // With no argument, updateWallet asks the backend; for this signed-in user the tip ends
        // empty and the address holds the expected hex string.
        await { viewModel.updateWallet() }.getOrThrow()
        assertEquals("", viewModel.getWalletItem().tip.get())
        assertTrue(viewModel.getUserInfo().walletAddress!!.get()!!.contains("0x00000000000000000000000000000000000a1b2c"))

        // A wallet update event of a user without legal info puts the tip back.
        await { viewModel.updateWallet(WalletList(emptyList(), false)) }.getOrThrow()
        assertEquals(app.getString(R.string.not_verified), viewModel.getWalletItem().tip.get())
        // An empty list with isSubmitLegalInfo false clears the address to the empty string, not
        // to null, so get() returns "".
        assertEquals("", viewModel.getUserInfo().walletAddress!!.get())
    }
}
