/*
 * Single click handler that ignores the clicked view and navigates to the splash route through
 * DMRouter.
 */
package com.ralrotia.bamboo.interceptor

import android.view.View
import com.ralrotia.route.DMRouter

internal object SplashJumpListener : View.OnClickListener {
    override fun onClick(v: View?) {
        DMRouter.getInstance().build("splash").jump()
    }
}
