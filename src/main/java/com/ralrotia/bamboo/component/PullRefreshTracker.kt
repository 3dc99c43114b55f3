/*
 * Vibrates once per pull when the refresh header is pulled its full height. The triggered flag
 * latches after the first vibration and is cleared only when the layout returns to
 * RefreshState.None. Because of that, dragging back and forth past the threshold during one pull
 * does not vibrate again, and the next pull can vibrate once more.
 */
package com.ralrotia.bamboo.component

import com.ralrotia.bamboo.util.VibrationHelper
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

open class PullRefreshTracker : SimpleMultiListener() {
    private var triggered: Boolean = false

    private fun trackPullDistance(percent: Float) {
        // percent reaches 1 when the header has been pulled its full height.
        if (percent >= 1 && !triggered) {
            VibrationHelper.vibrate()
            triggered = true
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)
        if (newState == RefreshState.None) {
            triggered = false
        }
    }

    override fun onHeaderMoving(kernel: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
        // The super call keeps SimpleMultiListener's handling before the threshold check.
        super.onHeaderMoving(kernel, isDragging, percent, offset, headerHeight, extendHeight)
        trackPullDistance(percent)
    }
}
