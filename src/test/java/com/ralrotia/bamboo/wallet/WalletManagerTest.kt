/*
 * Checks WalletManager and the wallet view models against the test backend. Identity verification,
 * either through the three-element form or through face verification, gives the user a wallet
 * whose address is derived from the uid; wrong inputs are refused; and polling gives up when the
 * list cannot be fetched. All tests share one profile, which is set as the session before each
 * one, and every call to login signs that profile in as a fresh account. The home tip view model
 * serves as an observer: it shows while the wallet is empty and hides once the wallet is valid or
 * cannot be known.
 */
package com.ralrotia.bamboo.wallet

import android.app.Application
import android.os.Looper
import app.net.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.wallet.hometip.HomeIdentityVerifyViewModel
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.smsCode
import com.ralrotia.groupx.user.useSession
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xplan.zz.user.mvp.MvpZzUserWallet

/** Logs a new account in with the SMS code the backend stand-in prints. */
fun login(app: Application, profile: UserInfoProfile): String {
    // Builds the phone from the nanosecond clock, zero-padded to seven digits after the prefix, so
    // each call is very likely a new account; for example, a remainder of 42 gives 13970000042.
    val phone = "1397" + (System.nanoTime() % 10000000).toString().padStart(7, '0')
    val loginManager = LoginManager(app, profile, ThirdLoginHolder())
    val code = smsCode(phone) { await { loginManager.requestSKey(phone) }.getOrThrow() }
    await { loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
    return phone
}

/**
 * Passes the backend's check for the name used below; changing its last digit makes the check
 * fail, as wrongIdNumberOrPhoneIsRefused shows.
 */
const val ID_NUMBER = "440304199001011233"

@RunWith(RobolectricTestRunner::class)
class WalletManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    private val walletManager = WalletManager(profile, WalletCache(ConfigCache(app)))

    @Before
    fun setUp() {
        // Only the session is set here; signing in is left to each test, so
        // pollingStopsWhenTheListCannotBeHad can run without it.
        useSession(profile)
    }

    @Test
    fun threeElementVerificationGivesAWalletAddressAndHidesTheHomeTip() {
        val phone = login(app, profile)
        val tip = HomeIdentityVerifyViewModel(walletManager, profile)
        // Before verification the user has a single wallet with an empty address, and the home tip
        // is showing.
        val before = await { walletManager.pollingSelfQueryWallet(requestInfoIfCachedValid = true) }.getOrThrow()
        assertEquals(listOf(""), before.wallets.map { it.walletAddress })
        assertEquals(true, tip.floatStatus.value)
        val events = ArrayList<SelfWalletUpdateEvent>()
        // Subscribes before submitting, so the update event posted by the submission is caught.
        LiveEventBus.get(SelfWalletUpdateEvent::class.qualifiedName!!, SelfWalletUpdateEvent::class.java).observeForever { events.add(it) }

        val viewModel = WalletViewModel(walletManager)
        await { viewModel.submitThreeElementInfo("Li Hua", ID_NUMBER, phone) }.getOrThrow()
        await { }
        assertEquals(true, viewModel.submitSuccess.value)
        val wallet = events.last().walletList
        assertTrue(wallet.isSubmitLegalInfo)
        assertEquals(MvpZzUserWallet.UserWalletStatus.PhoneValid, wallet.wallets.single().walletStatus)
        // The default address is the uid as 40 lowercase hex digits after 0x; for example, uid
        // 10001 gives 0x followed by 36 zeros and then 2711.
        assertEquals(String.format("0x%040x", profile.userId), wallet.defaultWalletAddress)
        // Verification hides the home tip that was showing before.
        assertEquals(false, tip.floatStatus.value)
    }

    @Test
    fun faceVerificationGivesAWalletAndAnotherUserSeesIt() {
        login(app, profile)
        val viewModel = WalletViewModel(walletManager)
        await { viewModel.queryTencentFaceToken("Li Hua", ID_NUMBER) }.getOrThrow()
        // The face token query leaves an order holding the face order, sign, token and nonce that
        // are passed to the face check.
        val order = viewModel.walletUpdateResult.value!!
        var passed = false
        FaceVerifyHelper.startFaceVerify(app, order.faceOrder, order.sign, order.token, profile.userId.toString(), order.nonce,
            object : FaceVerifyCallback {
                // Any error fails the test from inside the callback.
                override fun onError(error: String) = throw AssertionError(error)
                override fun onSuccess() { passed = true }
            })
        await { }
        assertTrue(passed)
        // Reporting success with the order's token is what makes the wallet valid.
        await { viewModel.onFaceVerifySuccess(order.token) }.getOrThrow()
        assertEquals(true, await { walletManager.isWalletValid() }.getOrThrow())
        // The order is spent.
        assertEquals(2003, (await { viewModel.submitTencentFaceId(order.token) }.exceptionOrNull() as ApiException).code)

        val uid = profile.userId
        // Logs the same profile in as a new account, so the earlier uid now belongs to another
        // user and queryOpenWalletList shows what others see of it.
        login(app, profile)
        val seen = await { walletManager.queryOpenWalletList(uid) }.getOrThrow()
        assertEquals(String.format("0x%040x", uid), seen.defaultWalletAddress)
    }

    @Test
    fun wrongIdNumberOrPhoneIsRefused() {
        val phone = login(app, profile)
        val viewModel = WalletViewModel(walletManager)
        // This id number differs from ID_NUMBER only in its last digit and is refused with 2001.
        val badId = await { viewModel.queryTencentFaceToken("Li Hua", "440304199001011234") }.exceptionOrNull() as ApiException
        assertEquals(2001, badId.code)
        // The right id with a phone other than the login number, here its digits reversed, is
        // refused with the same code.
        val otherPhone = await { walletManager.submitThreeElementInfo("Li Hua", ID_NUMBER, phone.reversed()) }.exceptionOrNull() as ApiException
        assertEquals(2001, otherPhone.code)
        // Neither refusal leaves a valid wallet behind.
        assertEquals(false, await { walletManager.isWalletValid() }.getOrThrow())
    }

    @Test
    fun pollingStopsWhenTheListCannotBeHad() {
        // No session: every query is refused.
        var result: Result<WalletList>? = null
        // Runs on the main scope, so it advances only while the loop below idles the main looper.
        MainScope().launch { result = runCatching { walletManager.pollingSelfQueryWallet(polling = true) } }
        // Idles the main looper in 100 ms steps of virtual time for up to 20 seconds of real time;
        // the short sleeps give background work time to run.
        val deadline = System.currentTimeMillis() + 20000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        // The failure is checked by its type, 9005, not by its code.
        assertEquals(9005, (result!!.exceptionOrNull() as ApiException).type)
        val tip = HomeIdentityVerifyViewModel(walletManager, profile)
        await { }
        // After polling has given up, the home tip stays hidden rather than prompting for
        // verification.
        assertFalse(tip.floatStatus.value!!)
    }
}
