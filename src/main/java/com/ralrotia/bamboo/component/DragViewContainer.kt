/*
 * Lets the user drag any child around this frame and leaves it where it was dropped. A
 * ViewDragHelper receives the touches and moves the child, and on release the callback turns the
 * child's left and top into margins so later layouts keep that position.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

class DragViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Without clipping, a child dragged into the padding or past the edges is still drawn.
     */
    init {
        clipToPadding = false
        clipChildren = false
    }

    private val dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Accepts any view that belongs to this container, so every child can be picked up.
            return indexOfChild(child) != -1
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val minX = paddingLeft
            val maxX = width - paddingRight
            // The clamped value is not used; the child follows the drag freely.
            left.coerceAtLeast(minX).coerceAtMost(maxX)
            return left
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val minY = paddingTop
            val maxY = height - paddingBottom
            val newTop = top + dy
            // The clamped value is not used; the child follows the drag freely.
            newTop.coerceAtLeast(minY).coerceAtMost(maxY)
            return top
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)

            // The cast assumes FrameLayout params. Clearing gravity lets the margins alone place
            // the child, e.g. a child released at left 40, top 120 gets marginStart 40 and
            // topMargin 120.
            val params = releasedChild.layoutParams as LayoutParams
            params.gravity = Gravity.NO_GRAVITY
            params.marginStart = releasedChild.left
            params.topMargin = releasedChild.top
            releasedChild.layoutParams = params

            releasedChild.translationX = 0f
            releasedChild.translationY = 0f
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return ev?.let { dragHelper.shouldInterceptTouchEvent(it) } ?: false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        dragHelper.processTouchEvent(event)
        return true
    }
}
