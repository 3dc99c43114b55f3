/*
 * Route guard that runs the reverse of LoginInterceptor's check. Navigation continues only when
 * isFirstLogin() returns false; otherwise it shows the not-login tip, calls rejectNavigation() and
 * returns false.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.formatToast
import com.ralrotia.groupx.user.manager.isFirstLogin
import com.ralrotia.route.DMRouter.DMRouteNavigator
import com.tencent.bamboo.R

/**
 * 是否需要处于未登录状态
 */
class NotLoginInterceptor : BaseRouterInterceptor {

    override suspend fun canPass(navigator: DMRouteNavigator): Boolean {
        return if (!isFirstLogin()) {
            true
        } else {
            formatToast(getString(R.string.router_interceptor_tip_not_login))
            rejectNavigation()
            false
        }
    }
}
