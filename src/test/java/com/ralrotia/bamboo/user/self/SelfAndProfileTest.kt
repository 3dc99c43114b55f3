/*
 * Checks the profile header, which is the first entry of items, both on the user's own tab and on
 * another user's page. Both view models use the same header type, SelfProfileData, filled from the
 * profile and from a wallet query through WalletManager. On the own tab the test also taps the id
 * and reads the clipboard. On another user's page no one is signed in and the test waits for the
 * name, which arrives after the wallet query.
 */
package com.ralrotia.bamboo.user.self

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import backend.TestBackend
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.goods.collect.manager.CollectStatus
import com.ralrotia.bamboo.profile.OthersProfileViewModel
import com.ralrotia.bamboo.setting.OfficialAccountsStore
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.groupx.user.useSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelfAndProfileTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test gets the app context and a started activity as top activity before any view
        // model exists.
        AppContextHolder.setAppContext(app)
        AppContextHolder.setTopActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @Test
    fun selfTabShowsTheSignedInUserWithUidCopyAndWalletAddress() {
        val profile = signIn("13800000001")
        val viewModel = SelfViewModel(profile, WalletManager(profile, WalletCache(ConfigCache(app))), CollectStatus())
        // The header's name is already set from the signed-in profile before any wallet refresh.
        val header = viewModel.items[0] as SelfProfileData
        assertEquals("Mei", header.name.get())

        await { viewModel.refreshWallet() }.getOrThrow()
        assertTrue(header.walletAddress.get()!!.contains("0x00000000000000000000000000000000000a1b2c"))
        assertEquals(true, header.showAddressMore.get())
        // Passes null as the view; the text copied is the uid of the signed-in profile.
        header.idClick.onClick(null)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("10001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun othersProfileShowsTheVisitedUserOnceTheWalletQueryHasReturned() {
        // No sign-in: the profile is empty and only its session is set, and 10001 is the uid of
        // the visited user.
        val profile = UserInfoProfile(app)
        useSession(profile)
        val viewModel = OthersProfileViewModel(UserManager(profile), WalletManager(profile, WalletCache(ConfigCache(app))),
            OfficialAccountsStore(ConfigCache(app)), 10001L)
        val header = viewModel.items[0] as SelfProfileData

        await { viewModel.updateWallet() }.getOrThrow()
        assertTrue(header.walletAddress.get()!!.contains("0x00000000000000000000000000000000000a1b2c"))
        // The name is filled in asynchronously, so it is polled for rather than asserted right
        // after the wallet update.
        TestBackend.await { header.name.get() == "Mei" }
        assertEquals("Mei", header.name.get())
    }
}
