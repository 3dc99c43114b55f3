/*
 * Routed activity for the "transactionPassword" host, guarded by
 * LoginAndIdentityVerifiedAndPresentInterceptor. It hosts one password fragment and manages back
 * presses across the fragments added on top of it.
 */
package com.ralrotia.bamboo.wallet.transaction

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginAndIdentityVerifiedAndPresentInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@DMRouteUri(
    host = "transactionPassword",
    interceptor = LoginAndIdentityVerifiedAndPresentInterceptor::class
)
@AndroidEntryPoint
class TransactionPasswordActivity : Hilt_TransactionPasswordActivity() {
    /**
     * A true "forgetPassword" extra starts with ChangePasswordVerifyFragment; a missing or false
     * extra starts with TransactionPasswordFragment.
     */
    override fun createFragment(): Fragment =
        if (intent.getBooleanExtra("forgetPassword", false)) {
            ChangePasswordVerifyFragment()
        } else {
            TransactionPasswordFragment()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, which the code relies on to have rootLayout ready.
        rootLayout.setFitsSystemWindows(true)
    }

    override fun onBackPressed() {
        // With one or no fragments added, back closes the activity; otherwise it pops the fragment
        // back stack.
        if (supportFragmentManager.fragments.size <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}
