/*
 * Checks that when the backend rejects a session, InterceptorDispatcher signs the user out, shows
 * the abnormal-account toast and starts the splash screen. Component answers UserInfoHolder's
 * injection lookup with one profile. Host is a themed AppCompatActivity that builds its view
 * models with the shared LoginManager. The test installs the session and request hooks, logs in
 * with an SMS code and opens Host. It then removes the skey from the backend so the next call
 * fails.
 */
package com.ralrotia.bamboo.interceptor

import android.content.ContextWrapper
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.TestBackend
import com.ralrotia.bamboo.util.ext.initTrpcHooks
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.LoginViewModel
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.groupx.user.smsCode
import com.ralrotia.groupx.user.useSession
import com.tencent.bamboo.R
import dagger.hilt.internal.GeneratedComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InterceptorDispatcherTest {

    /** The application's component, as far as the session facade asks it. */
    private class Component(val profile: UserInfoProfile) : ContextWrapper(RuntimeEnvironment.getApplication()),
        GeneratedComponent, UserInfoHolder.UserInfoEntryPoint {
        override fun provideUserInfo() = profile
    }

    /** An app screen whose view models come as the app's injection would give them. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, because AppCompat needs an AppCompat theme
            // when the window is created.
            setTheme(R.style.PickerTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * Every view model this screen asks for is a LoginViewModel on the companion's
         * loginManager, so that field must be set before the activity is built.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(application, loginManager) as T
            }

        companion object {
            lateinit var loginManager: LoginManager
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sessionErrorSignsOutAndReturnsToSplash() {
        // The app context must be the component before UserInfoHolder is read.
        AppContextHolder.setAppContext(Component(UserInfoProfile(app)))
        val profile = UserInfoHolder.userInfo
        useSession(profile)
        // The hooks and the dispatcher are set up before login, so the later refusal passes
        // through them.
        initTrpcHooks()
        InterceptorDispatcher(app)
        Host.loginManager = LoginManager(app, profile, ThirdLoginHolder())
        val phone = "13900000021"
        // smsCode returns the code sent while its block requests one.
        val code = smsCode(phone) { await { Host.loginManager.requestSKey(phone) }.getOrThrow() }
        await { Host.loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
        val host = Robolectric.buildActivity(Host::class.java).setup()

        // the server ends the session; the next call is refused with 9005
        TestBackend.start().data.find("users", "uid", profile.userId).remove("skey")
        // The result is not checked, because only the effect of the refusal matters here.
        await { UserManager(profile).getUsersByUIDs(listOf(profile.userId)) }
        TestBackend.await { !profile.isLoggedIn }
        host.pause().stop().destroy()

        assertFalse(profile.isLoggedIn)
        assertEquals(app.getString(R.string.account_abnormal_tip),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        TestBackend.await { shadowOf(app).peekNextStartedActivity() != null }
        // The splash is started by class name after the sign-out.
        assertEquals("com.ralrotia.bamboo.SplashActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }
}
