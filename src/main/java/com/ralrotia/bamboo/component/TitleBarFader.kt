/*
 * Fades a SimpleTitleBar in as a RecyclerView scrolls. The bar starts with a fully transparent
 * black background and invisible middle text. A scroll listener recomputes the offset on every
 * scroll and again when scrolling stops, then maps it to alpha. Any layout manager other than
 * LinearLayoutManager or a subclass, or item 0 being off screen, gives Int.MAX_VALUE, which shows
 * the bar fully.
 */
package com.ralrotia.bamboo.component

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.util.ext.dpToPxInt
import kotlin.math.max
import kotlin.math.min

/**
 * 通过recyclerView监听控制titleBar根据滑动渐变,获取recyclerView滑动距离,设置titleBar背景透明度和中间标题透明度
 */
class TitleBarFader(private val recyclerView: RecyclerView, private val titleBar: SimpleTitleBar) {
    private val fadeDistance = 50.dpToPxInt() // 当滑动50dp内完成渐变
    private val fadeOffset = 10.dpToPxInt() // 移动10dp后开始渐变
    private val titleBackground: ColorDrawable //标题栏背景色，用黑色来控制透明度

    init {
        titleBackground = ColorDrawable(Color.BLACK)
        titleBackground.alpha = 0
        titleBar.background = titleBackground
        titleBar.setMiddleTextAlpha(0f)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() { //监听RecyclerView的滚动变化
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateAlpha(computeScrollOffset()) // 停止滚动更新
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateAlpha(computeScrollOffset()) // 每次滚动更新
            }
        })
    }

    private fun computeScrollOffset(): Int {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) { // 目前仅支持LinearLayoutManager
            // Distance is measured from item 0's top only; -view.y is positive once that item has
            // moved above the list's top.
            return if (layoutManager.findFirstVisibleItemPosition() != 0) {
                Int.MAX_VALUE // 直接取大值
            } else {
                val view = layoutManager.findViewByPosition(0)
                if (view != null) {
                    -view.y.toInt()
                } else {
                    Int.MAX_VALUE // 直接取大值
                }
            }
        }
        return Int.MAX_VALUE // 直接取大值
    }

    private fun updateAlpha(offset: Int) {
        // For example, at 2 px per dp, an offset of 70 px gives (70 - 20) / 100 = 0.5. Offsets
        // under 20 px give 0, and Int.MAX_VALUE gives 1.
        var alpha = max(0f, (offset - fadeOffset) / fadeDistance.toFloat())
        alpha = min(1f, alpha)
        titleBar.setMiddleTextAlpha(alpha)
        // The background stops at 60% opacity, which is 153 of 255, while the title text reaches
        // full opacity.
        titleBackground.alpha = (alpha.coerceAtMost(0.6f) * 255).toInt()
    }
}
