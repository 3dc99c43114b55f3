/*
 * Settings screen that the router opens under the host "setting" only after LoginInterceptor lets
 * the navigation pass. It shows SettingFragment and keeps the status bar out of full-screen mode.
 */
package com.ralrotia.bamboo.setting

import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

/**
 * 设置
 */
@AndroidEntryPoint
@DMRouteUri(host = SettingActivity.KEY_HOST_NAME, interceptor = LoginInterceptor::class)
class SettingActivity : Hilt_SettingActivity() {
    companion object {
        const val KEY_HOST_NAME = "setting"
    }

    override fun isStatusBarFullScreen(): Boolean = false

    override fun createFragment(): Fragment {
        return SettingFragment()
    }
}
