package com.ralrotia.bamboo.wallet

import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginAndNotIdentityVerifiedInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the identity verification form under route "identityverified".
 */
@AndroidEntryPoint
@DMRouteUri(host = "identityverified", interceptor = LoginAndNotIdentityVerifiedInterceptor::class)
class IdentityVerifiedActivity : Hilt_IdentityVerifiedActivity() {
    override fun createFragment(): Fragment = IdentityVerifiedFragment()
}
