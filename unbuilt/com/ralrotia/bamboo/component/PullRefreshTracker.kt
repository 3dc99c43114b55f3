package com.ralrotia.bamboo.component

import com.ralrotia.bamboo.util.VibrationHelper
import com.scwang.smart.refresh.layout.a.d
import com.scwang.smart.refresh.layout.a.f
import com.scwang.smart.refresh.layout.b.b
import com.scwang.smart.refresh.layout.e.c

/**
 * Vibrates once per pull when the drag reaches percent 1; the flag rearms only when the state
 * returns to None.
 */
open class PullRefreshTracker : c() {
    private var triggered: Boolean = false

    private fun trackPullDistance(percent: Float) {
        if (percent >= 1 && !triggered) {
            VibrationHelper.vibrate()
            triggered = true
        }
    }

    override fun h(refreshLayout: f, oldState: b, newState: b) {
        super.h(refreshLayout, oldState, newState)
        // Only the return to None clears the flag, so dragging back and forth within one pull
        // vibrates once.
        if (newState == b.None) {
            triggered = false
        }
    }

    override fun l(kernel: d, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
        super.l(kernel, isDragging, percent, offset, headerHeight, extendHeight)
        trackPullDistance(percent)
    }
}
