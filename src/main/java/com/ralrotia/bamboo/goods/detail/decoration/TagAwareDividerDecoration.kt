/*
 * Draws vertical list dividers that a child can suppress by setting its view tag to false. In that
 * case getItemOffsets reserves no space and drawVertical skips the child. Each divider spans the
 * width minus the insets given to setInsets, and minus the list padding when clipToPadding is set.
 * A missing or non-Boolean tag keeps the default divider.
 */
package com.ralrotia.bamboo.goods.detail.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class TagAwareDividerDecoration(context: Context) :
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    private var startInset = 0
    private var endInset = 0

    private val bounds = Rect()

    /**
     * 设置左右内边距。
     * @param start 左侧留空（像素）
     * @param end   右侧留空（像素）
     */
    fun setInsets(start: Int, end: Int) {
        startInset = start
        endInset = end
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // 若 view 的 tag 为 false，则不留分割线偏移
        val show = view.getTag() as? Boolean
        if (show == false) {
            outRect.set(0, 0, 0, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || drawable == null) return
        drawVertical(c, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Restored at the end so the clip below does not affect later drawing.
        canvas.save()

        // Example: width 1080, padding 16 on each side and insets of 24 with clipToPadding give
        // left 40 and right 1040; without it, 24 and 1056.
        val left = if (parent.clipToPadding) parent.paddingStart + startInset else startInset
        val right =
            if (parent.clipToPadding) parent.width - parent.paddingEnd - endInset else parent.width - endInset

        // 如果 clipToPadding=true，只在内容区域内绘制，不落入 padding
        if (parent.clipToPadding) {
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val show = child.getTag() as? Boolean
            if (show != null && !show) continue
            // 获取考虑了动画/margin 后的准确底边
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider moving with its child during item animations.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // Places the divider in the last intrinsicHeight pixels of the decorated bounds, the
            // space the base class reserves below each child.
            val top = bottom - (drawable?.intrinsicHeight ?: 0)

            drawable?.setBounds(left, top, right, bottom)
            drawable?.draw(canvas)
        }
        canvas.restore()
    }
}
