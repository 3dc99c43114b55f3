/*
 * Route target for quick login, guarded by NotLoginInterceptor, that hosts QuickLoginFragment.
 */
package com.ralrotia.bamboo.user.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.NotLoginInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "quicklogin", interceptor = NotLoginInterceptor::class)
class QuickLoginActivity : Hilt_QuickLoginActivity() {
    override fun isStatusBarFullScreen(): Boolean {
        return false
    }

    /**
     * show_title may be null when absent, and need_return_home falls back to true, the same
     * default as the other login activities.
     */
    override fun createFragment(): Fragment {
        return QuickLoginFragment().apply {
            arguments = Bundle().apply {
                putString("show_title", intent.getStringExtra("show_title"))
                putBoolean("need_return_home", intent.getBooleanExtra("need_return_home", true))
            }
        }
    }
}
