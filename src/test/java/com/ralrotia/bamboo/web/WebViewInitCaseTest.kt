/*
 * Checks that an embedded page can call app plugins through mvpjsbridge links and gets each answer
 * back as evaluated JavaScript. Host is a small activity holding a WebView whose client passes
 * every link to WebViewInitCase. Its default view model factory builds a DealViewModel over deal
 * and wallet managers that share one profile. The test starts the backend and loads the page, then
 * feeds bridge links straight into the client. It reads the results from the Robolectric shadow's
 * last evaluated script and from the load flag the case reports.
 */
package com.ralrotia.bamboo.web

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.TestBackend
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.goods.deal.DealManager
import com.ralrotia.bamboo.goods.deal.DealViewModel
import com.ralrotia.bamboo.pay.PayProxy
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.tencent.bamboo.R
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewInitCaseTest {

    /** Hosts an embedded page as the goods and collection pages do: the web view's links go to the case. */
    class Host : CoreBaseActivity() {
        lateinit var webView: WebView
        /**
         * Stays null until the case reports the page's load result through its callback.
         */
        var loaded: Boolean? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it is in place when the base activity
            // sets up its views.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            webView = WebView(this)
            setContentView(webView)
            // The case receives the activity, the web view, and a callback that stores the
            // reported load result in loaded.
            val initCase = WebViewInitCase(this, webView) { loaded = it }
            webView.webViewClient = object : WebViewClient() {
                // Returning the case's answer lets it take the bridge links, so the web view does
                // not load them as pages.
                override fun shouldOverrideUrlLoading(view: WebView, url: String) = initCase.shouldOverrideUrl(view, url)
            }
        }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val profile = UserInfoProfile(application)
                    // Both managers get the same profile, so the deal and wallet sides see the
                    // same user.
                    return DealViewModel(DealManager(PayProxy(profile), profile), WalletManager(profile, WalletCache(ConfigCache(application))), profile) as T
                }
            }
    }

    /** What the page's link does: the web view asks its client whether the app takes the address. */
    private fun Host.follow(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    @Test
    fun pageCallingTwoPluginsGetsBothCallbacks() {
        // The backend's address is the base of the page URL loaded below.
        val server = TestBackend.start().address()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Sets the host's application as the app-wide context, so helpers that read
        // AppContextHolder find it.
        AppContextHolder.setAppContext(host.application)
        host.webView.loadUrl("$server/dist/boss.html#/three-dimension-for-app")

        // Reports a finished resource load with isSuccess=true. This is what later makes loaded
        // equal true.
        host.follow("mvpjsbridge://Lifecycle/resLoadFinish?isSuccess=true&callbackId=load")
        host.follow("mvpjsbridge://Common/getVersion?callbackId=v1")
        // The getVersion answer comes back as window.callbackFromNative, called with the link's
        // callbackId v1 and a JSON string of the two version fields.
        assertEquals("window.callbackFromNative('v1','{\"shortVersion\":\"1.5.6\",\"version\":\"1.5.6.1283\"}')",
            shadowOf(host.webView).lastEvaluatedJavascript)
        // The plugin name here is lowercase common, unlike Common above, and it is still answered.
        host.follow("mvpjsbridge://common/getAppInfo?callbackId=a2")

        assertEquals(true, host.loaded)
        // Only the start of the app info answer is checked: callbackId a2 and the opening of its
        // #DUA field.
        assert(shadowOf(host.webView).lastEvaluatedJavascript.startsWith("window.callbackFromNative('a2','{\"#DUA\":\"DV=1&PP=com.tencent.bamboo"))
    }
}
