/*
 * Lets a route through only when the manager from NFTPresentManagerProvider reports canPresent.
 * Otherwise it shows a tip toast, leaves the page through the shared splash redirect and blocks
 * the jump.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.bamboo.router.interceptor.BaseRouterInterceptor.RouterInterceptorHelper
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManagerProvider
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R

class GoodsPresentInterceptor : BaseRouterInterceptor {

    override suspend fun canPass(navigator: DMRouter.DMRouteNavigator): Boolean {
        val isSuccess = NFTPresentManagerProvider.manager.canPresent()
        // The toast and redirect happen here, before returning, so a caller only has to stop on
        // false.
        if (!isSuccess) {
            ToastPoster.postToast(R.string.router_interceptor_tip_goods_present.getString())
            redirectToSplash()
            return false
        }
        return true
    }

    fun redirectToSplash() {
        RouterInterceptorHelper.redirectToSplash(this)
    }
}
