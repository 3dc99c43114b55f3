/*
 * Checks the one-key login page's view model: it asks for the carrier number, waits for mobile
 * data, then signs the number in. pageInfo starts the request and launches the read on the main
 * scope. It waits until a network callback is registered, then answers it either with a network or
 * with none. The view model is lazy, so useSession runs first in each test.
 */
package com.ralrotia.groupx.user.quick

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import backend.TestBackend
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.quick.login.QuickLoginManager
import com.ralrotia.groupx.user.quick.login.QuickLoginPhoneInfo
import com.ralrotia.groupx.user.useSession
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickLoginViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = UserInfoProfile(app)
    // Made after the session is in use: the managers pick their region paths when made.
    private val viewModel by lazy {
        useSession(profile)
        QuickLoginViewModel(QuickLoginManager(app), LoginManager(app, profile, ThirdLoginHolder()))
    }

    /** What the one-key page reads once it has started the request, with mobile data up or not. */
    private fun pageInfo(mobileData: Boolean): QuickLoginPhoneInfo? {
        // Starts the request before reading, as the page does.
        viewModel.startQuickInfoReq()
        var info: Result<QuickLoginPhoneInfo?>? = null
        // The read suspends until the network answer arrives, so it runs on the main scope while
        // this thread drives the callback.
        MainScope().launch { info = runCatching { viewModel.getQuickLoginInfo() } }
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The request registers its callback with the shadow ConnectivityManager, and it must be
        // there before it can be answered.
        TestBackend.await { connectivity.networkCallbacks.isNotEmpty() }
        val callback = connectivity.networkCallbacks.first()
        if (mobileData) {
            // Network 1, whose connections open as plain URL connections.
            callback.onAvailable(object : Network(1) {
                override fun openConnection(url: URL): URLConnection = url.openConnection()
            })
        } else {
            // With no network, the read ends with a null number.
            callback.onUnavailable()
        }
        TestBackend.await { info != null }
        return info!!.getOrThrow()
    }

    @Test
    fun pageWaitsForTheMaskedCarrierNumberAndSignsItIn() {
        val info = pageInfo(mobileData = true)!!

        // Only the first three and last four digits stay visible.
        assertEquals("138****0001", viewModel.formatPhone(info.phone))
        await { viewModel.quickLogin(info.phone, info.token, LoginExtInfo(false)) }.getOrThrow()
        // The carrier number signs in as user 10001.
        assertEquals(10001L, profile.userId)
    }

    @Test
    fun withoutMobileDataThePageGetsNoNumber() {
        assertNull(pageInfo(mobileData = false))
    }
}
