/*
 * Throttled click helpers: each listener wraps the block in a ClickThrottleListener tied to a
 * ClickInterval. setTimeLimitClickListener creates a new ClickInterval on every call, 1000 ms by
 * default.
 */
package com.ralrotia.bamboo.util.ext

import android.view.View
import androidx.databinding.BindingAdapter

fun View.setSharedClickListener(
    sharedClickInfo: ClickInterval,
    block: View.() -> Unit
) {
    setOnClickListener(
        ClickThrottleListener(sharedClickInfo) { it?.block() }
    )
}

@BindingAdapter("timeLimitClick")
fun setTimeLimitClickListener(view: View, click: View.OnClickListener) {
    view.setTimeLimitClickListener {
        click.onClick(this)
    }
}

fun View.setTimeLimitClickListener(
    timeInterval: Long = 1000L,
    block: View.() -> Unit
) {
    setSharedClickListener(ClickInterval(timeInterval), block)
}
