/*
 * A FrameLayout that asks its parent not to intercept DOWN and MOVE touches, so its children keep
 * gestures that an enclosing scrolling container would otherwise take.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DisallowInterceptTouchFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE) {
            // The request is repeated on each move event, and super then dispatches the event as
            // usual.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
