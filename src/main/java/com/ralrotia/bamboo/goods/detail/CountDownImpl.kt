/*
 * Countdown driven by a sale detail's button info. The remaining time and prefix come from that
 * info, refresh defers to the given callback, and the timeout and local-time hooks keep their
 * no-op defaults.
 */
package com.ralrotia.bamboo.goods.detail

import com.ralrotia.bamboo.util.DurationFormatter
import com.ralrotia.bamboo.goods.detail.manager.GoodsSaleDetailInfo
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.tencent.bamboo.R

class CountDownImpl(
    val refreshCallback: suspend () -> Unit,
    private val localUpdateCallback: suspend (GoodsCountDownInfo) -> Unit,
    private val info: GoodsSaleDetailInfo,
) : CountDownCallback {
    /**
     * Millis are cut to whole seconds first, so 1999 ms formats as 1 second. An empty prefix falls
     * back to the localized template.
     */
    override suspend fun formatCountDown(remain: Long): String {
        return if (info.buttonInfo.countDownPrefix.isEmpty()) {
            getFormattedString(
                R.string.count_down_text,
                DurationFormatter.formatDuration(remain / 1000)
            )
        } else {
            "${info.buttonInfo.countDownPrefix} ${DurationFormatter.formatDuration(remain / 1000)}"
        }
    }

    override val remainMillis: Long
        get() = info.buttonInfo.countDownMillis

    override suspend fun refresh() {
        refreshCallback.invoke()
    }
}
