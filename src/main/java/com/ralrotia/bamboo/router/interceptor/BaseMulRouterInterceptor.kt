/*
 * Combines several route interceptors into one that lets navigation through only when every one of
 * them passes, checked in list order in a main-thread coroutine.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.route.DMRouteInterceptor
import com.ralrotia.route.DMRouter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 链式拦截器组合器
 */
interface BaseMulRouterInterceptor : DMRouteInterceptor{
    val interceptors: List<BaseRouterInterceptor>

    override fun onIntercept(navigator: DMRouter.DMRouteNavigator) {
        MulRouterInterceptorHelper.interceptInChain(this, navigator)
    }

    object MulRouterInterceptorHelper {
        fun interceptInChain(self:BaseMulRouterInterceptor, navigator: DMRouter.DMRouteNavigator) {
            // The canPass calls run one after another; the first false ends the coroutine without
            // a jump and leaves any rejection handling to that interceptor. An empty list jumps at
            // once.
            MainScope().launch{
                val interceptorList = self.interceptors
                for (interceptor in interceptorList) {
                    if(!interceptor.canPass(navigator))
                        return@launch
                }
                navigator.jump()
            }
        }
    }
}
