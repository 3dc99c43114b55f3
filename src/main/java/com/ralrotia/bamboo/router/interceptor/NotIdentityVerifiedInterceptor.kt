/*
 * Route guard that lets navigation continue only while the wallet service reports no valid wallet.
 * When a valid wallet exists, it shows the identity-verified tip as a toast, calls
 * rejectNavigation() and returns false.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.formatToast
import com.ralrotia.bamboo.wallet.WalletServiceHolder
import com.ralrotia.route.DMRouter.DMRouteNavigator
import com.tencent.bamboo.R

/**
 * 是否需要未验证身份信息
 */
class NotIdentityVerifiedInterceptor : BaseRouterInterceptor {

    override suspend fun canPass(navigator: DMRouteNavigator): Boolean {
        return if (!WalletServiceHolder.walletService.isWalletValid()) {
            true
        } else {
            formatToast(getString(R.string.router_interceptor_tip_not_identity_verified))
            rejectNavigation()
            false
        }
    }
}
