/*
 * Returns the status bar height in pixels. On the first call it reads the platform's internal
 * dimension by reflection, then caches the value for later calls.
 */
package com.ralrotia.bamboo.util

import android.content.Context
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.commonutils.log.Logger

object StatusBarHelper {
    private var cachedHeight = -1
    private var scale = -1f

    fun getStatusBarHeight(context: Context): Int {
        // A value of -1 marks the height as not yet loaded.
        if (cachedHeight == -1) {
            loadStatusBarHeight(context)
        }
        Logger.log("StatusBarHelper", "status bar height is $cachedHeight")
        return cachedHeight
    }

    private fun loadStatusBarHeight(context: Context) {
        try {
            val resCls: Class<*> = Class.forName("com.android.internal.R\$dimen")
            val localObject = resCls.newInstance()
            // The field holds a resource id, which is turned into an int through its string form.
            val heightId = resCls.getField("status_bar_height").get(localObject).toString().toInt()
            cachedHeight = context.resources.getDimensionPixelSize(heightId)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // init status bar height
        // if init failed, use default logic
        if (cachedHeight <= 0) {
            if (scale == -1.0f) {
                cachedHeight = dpToPxInt(25)
            } else {
                cachedHeight = (25.0f * scale + 0.5f).toInt()
            }
        }
    }
}
