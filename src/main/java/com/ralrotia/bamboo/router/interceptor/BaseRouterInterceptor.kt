/*
 * Base for single route interceptors: onIntercept runs the suspend check canPass in a main-thread
 * coroutine and goes on with navigation only when it returns true. The nested helper also supplies
 * the shared way out of a rejected page, redirectToSplash.
 */
package com.ralrotia.bamboo.router.interceptor

import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.route.DMRouteInterceptor
import com.ralrotia.route.DMRouter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

interface BaseRouterInterceptor : DMRouteInterceptor{
    suspend fun canPass(navigator: DMRouter.DMRouteNavigator):Boolean

    /** A rejected route leaves the page the way redirectToSplash does. */
    fun rejectNavigation() {
        RouterInterceptorHelper.redirectToSplash(this)
    }

    override fun onIntercept(navigator: DMRouter.DMRouteNavigator) {
        RouterInterceptorHelper.interceptWithCoroutine(this, navigator)
    }

    object RouterInterceptorHelper {
        fun interceptWithCoroutine(self:BaseRouterInterceptor, navigator: DMRouter.DMRouteNavigator) {
            // A false result just stops here; the interceptors shown do their own toast and
            // redirect inside canPass.
            MainScope().launch{
                val pass = self.canPass(navigator)
                if(pass)
                    navigator.jump()
            }
        }

        fun redirectToSplash(self:BaseRouterInterceptor) {
            // With no top activity, nothing happens. A task root routes to splash, because
            // finishing the task root would close the task; any other activity is finished to
            // reveal the one below it.
            AppContextHolder.getTopActivity()?.let {
                if (it.isTaskRoot)
                    DMRouter.getInstance()
                        .build("splash")
                        .jump()
                else
                    it.finish()
            }
        }
    }
}
