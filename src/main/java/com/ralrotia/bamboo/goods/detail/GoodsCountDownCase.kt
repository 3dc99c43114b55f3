/*
 * Implements the countdown callbacks for a goods sale. updateLocalTime may ask for a remote
 * refresh during one random second, refresh pushes the local stock and sale flag, and
 * refreshOnTimeout does both after a short random wait.
 */
package com.ralrotia.bamboo.goods.detail

import com.ralrotia.bamboo.goods.detail.manager.GoodsSaleDetailInfo
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.ralrotia.bamboo.util.DurationFormatter
import com.tencent.bamboo.R
import kotlin.math.min
import kotlin.random.Random

class GoodsCountDownCase(
    val refreshCallback: suspend () -> Unit,
    val localUpdateCallback: suspend (GoodsCountDownInfo) -> Unit,
    private val info: GoodsSaleDetailInfo
) : CountDownCallback {

    /**
     * Drawn once per instance from 5 to 9, since nextLong excludes its upper bound.
     */
    private val targetSecond: Long = Random.nextLong(5, 10)

    override suspend fun updateLocalTime(millis: Long) {
        // Skips the check when 10 seconds or less separate remainMillis from millis; e.g.
        // remainMillis 15000 and millis 6000 leave 9000, so nothing fires.
        if (remainMillis - millis <= 10_000L) {
            return
        }

        // 只在随机选定的秒数触发刷新
        val second = millis / 1000
        val target = targetSecond
        if (second == target) {
            refreshCallback.invoke()
        }
    }

    override suspend fun refresh() {
        val sale = !info.buttonInfo.isPreSale
        localUpdateCallback.invoke(
            GoodsCountDownInfo(
                info.baseInfo.remainStock, sale
            )
        )
    }

    override suspend fun refreshOnTimeout() {
        refresh()
        // 随机延迟后再请求刷新
        val originDelay = Random.nextLong(0L, 3_000L)
        val maxDuration = info.buttonInfo.maxRefreshDelay
        // A positive maxRefreshDelay caps the random 0 to 2999 ms wait, e.g. a cap of 1000 with a
        // draw of 2500 gives 1000; zero or below leaves it uncapped.
        val delay = if (maxDuration > 0) {
            min(maxDuration, originDelay)
        } else {
            originDelay
        }
        kotlinx.coroutines.delay(delay)
        refreshCallback.invoke()
    }

    override suspend fun formatCountDown(millis: Long): String {
        return R.string.count_down_text.getFormattedString(DurationFormatter.formatDuration(millis / 1000))
    }

    override val remainMillis: Long get() {
        return info.buttonInfo.remainMillis
    }
}
