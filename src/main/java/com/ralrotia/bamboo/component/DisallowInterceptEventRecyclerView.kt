/*
 * Lets a vertical list keep a drag while it can scroll in the finger's direction, and hands the
 * drag to the enclosing parent once it reaches that end. Each event only switches parent
 * interception on or off, and normal dispatch follows.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.commonutils.log.Logger

class DisallowInterceptEventRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var lastTouchY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                // A list that cannot scroll either way leaves the parent free to intercept from
                // the first touch.
                if (this.canScrollVertically(1) || this.canScrollVertically(-1))
                    parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = (ev.y - lastTouchY).toInt()
                lastTouchY = ev.y
                // E.g. last Y 100 and new Y 112 give dy 12; at the top edge the parent may
                // intercept. Moves under one pixel truncate to 0 and stay with the list.
                if (((dy > 0 && !this.canScrollVertically(-1)) || (dy < 0 && !this.canScrollVertically(1)))) {
                    Logger.info("DisallowInterceptEventRecyclerView","parent scroll")
                    parent?.requestDisallowInterceptTouchEvent(false)
                } else {
                    Logger.info("DisallowInterceptEventRecyclerView","self scroll")
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
