/*
 * Lets a route through only when the wallet service reports a valid wallet. Otherwise it shows a
 * tip toast, leaves the page through the shared splash redirect and returns false.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.bamboo.router.interceptor.BaseRouterInterceptor.RouterInterceptorHelper
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.wallet.WalletServiceHolder
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R

/**
 * 实名认证路由拦截
 */
class IdentityVerifiedInterceptor : BaseRouterInterceptor {

    override suspend fun canPass(navigator: DMRouter.DMRouteNavigator): Boolean {
        // Rejection is handled inside canPass, so a chained combiner only has to stop on false.
        if (!WalletServiceHolder.walletService.isWalletValid())
        {
            ToastPoster.postToast(R.string.router_interceptor_tip_identity_verified.getString())
            redirectToSplash()
            return false
        }
        return true
    }

    fun redirectToSplash() {
        RouterInterceptorHelper.redirectToSplash(this)
    }
}
