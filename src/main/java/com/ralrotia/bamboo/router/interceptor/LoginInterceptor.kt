/*
 * Route guard that lets navigation continue only when isFirstLogin() returns true. Otherwise it
 * shows the login tip as a toast, calls rejectNavigation() and returns false.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.formatToast
import com.ralrotia.groupx.user.manager.isFirstLogin
import com.ralrotia.route.DMRouter.DMRouteNavigator
import com.tencent.bamboo.R

/**
 * 是否需要处于登录状态
 */
class LoginInterceptor : BaseRouterInterceptor {

    override suspend fun canPass(navigator: DMRouteNavigator): Boolean {
        return if (isFirstLogin()) {
            true
        } else {
            formatToast(getString(R.string.router_interceptor_tip_login))
            rejectNavigation()
            false
        }
    }
}
