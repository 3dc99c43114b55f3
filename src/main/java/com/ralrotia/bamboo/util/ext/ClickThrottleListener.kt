/*
 * Runs a click block only when more than the shared interval has passed since the last accepted
 * click, so listeners sharing one ClickInterval throttle each other.
 */
package com.ralrotia.bamboo.util.ext

import android.os.SystemClock
import android.view.View

class ClickThrottleListener(private val sharedClickInfo: ClickInterval, private val block: (View?)->Unit ) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With an interval of 1000, a click exactly 1000 ms after the last one is dropped and a
        // click after 1001 ms passes.
        if ((SystemClock.elapsedRealtime() - sharedClickInfo.lastClickTime) > sharedClickInfo.interval) {
            sharedClickInfo.lastClickTime = SystemClock.elapsedRealtime()
            block(v)
        }
    }
}
