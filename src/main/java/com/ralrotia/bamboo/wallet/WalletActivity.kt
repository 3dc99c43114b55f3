/*
 * Maps the "wallet" route, gated by LoginInterceptor, to a screen showing WalletFragment; Hilt
 * generates the base class.
 */
package com.ralrotia.bamboo.wallet

import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "wallet", interceptor = LoginInterceptor::class)
class WalletActivity : Hilt_WalletActivity() {
    override fun createFragment(): Fragment = WalletFragment()
}
