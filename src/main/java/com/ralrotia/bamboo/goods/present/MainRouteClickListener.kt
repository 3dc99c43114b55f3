/*
 * A single shared click listener that ignores which view was clicked and always jumps to the
 * "main" route.
 */
package com.ralrotia.bamboo.goods.present

import android.view.View
import com.ralrotia.route.DMRouter

/**
 * Opens the main route (the home screen).
 */
internal object MainRouteClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        DMRouter.getInstance().build("main").jump()
    }
}
