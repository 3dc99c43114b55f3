/*
 * Route target that hosts PhoneVerityFragment and copies the phone and need_return_home extras
 * into its arguments.
 */
package com.ralrotia.bamboo.user.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.OutsideInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

/**
 * SMS code page of phone login; the phone number and need_return_home come from the route.
 */
@AndroidEntryPoint
@DMRouteUri(host = "phoneverity", interceptor = OutsideInterceptor::class)
class PhoneVerityActivity : Hilt_PhoneVerityActivity() {
    override fun isStatusBarFullScreen(): Boolean {
        return false
    }

    override fun createFragment(): Fragment {
        return PhoneVerityFragment().apply {
            arguments = Bundle().apply {
                // A missing extra stores null under "phone".
                putString("phone", intent.getStringExtra("phone"))
                putBoolean("need_return_home", intent.getBooleanExtra("need_return_home", true))
            }
        }
    }
}
