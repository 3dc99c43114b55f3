/*
 * Route guard that rejects navigation whose intent has the boolean extra outsideUrlJump set to
 * true, showing a toast and calling rejectNavigation(). A missing extra defaults to false, so the
 * navigation passes.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.formatToast
import com.ralrotia.route.DMRouter.DMRouteNavigator
import com.tencent.bamboo.R

/**
 * 是否需要处于非外部跳转状态
 */
class OutsideInterceptor : BaseRouterInterceptor {

    override suspend fun canPass(navigator: DMRouteNavigator): Boolean {
        return if (!navigator.intent.getBooleanExtra("outsideUrlJump", false)) {
            true
        } else {
            formatToast(getString(R.string.router_interceptor_tip_outside))
            rejectNavigation()
            false
        }
    }
}
