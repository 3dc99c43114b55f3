/*
 * RecyclerView whose fling can be taken over by a callback or scaled by a factor.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FlingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var flingCallback :((velocityX: Int,velocityY: Int) -> Boolean)? = null
    var flingScale =1f
    /**
     * If a callback is set, it replaces the default fling and its result is returned; otherwise a
     * velocity of 4000 with flingScale 0.5 flings at 2000.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return flingCallback?.invoke(velocityX,velocityY) ?:super.fling((velocityX * flingScale).toInt(),(velocityY * flingScale).toInt())
    }
}
