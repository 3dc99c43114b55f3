/*
 * Paints its text rotated to read bottom to top: onMeasure swaps the measured width and height,
 * and onDraw turns the canvas before drawing the plain string instead of calling super.onDraw.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var rotatedWidth = 0
    private var rotatedHeight = 0
    private val viewText: String
        get() = super.getText().toString()

    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        // 画布操作
        canvas.save()
        // Moves the origin to the bottom-right corner; after the 270 degree turn, x runs up the
        // view and y runs right.
        canvas.translate(rotatedWidth.toFloat(), rotatedHeight.toFloat())
        canvas.rotate(270f)

        getPaint().also { textPaint ->
            textPaint.color = currentTextColor
            val drawText = viewText
            textPaint.getTextBounds(drawText, 0, drawText.length, textBounds)
            // 确定文字绘制坐标
            val x = compoundPaddingLeft.toFloat()
            // Example: bounds 20 high in a 30 px wide view give y = (20 - 30) / 2 = -5, placing
            // the glyphs from 5 to 25 across.
            val y = ((textBounds.height() - rotatedWidth) / 2).toFloat()
            canvas.drawText(drawText, x, y, textPaint)
        }

        // 画布恢复
        canvas.restore()
    }

    override fun onMeasure(w: Int, h: Int) {
        super.onMeasure(w, h)
        // 测量宽、高度（执行完onMeasure后，测量完毕，系统给出默认高乘宽度），宽度是旋转后的宽度，
        rotatedHeight = measuredWidth
        // Example: text measuring 120 by 30 px becomes a view 30 wide and 120 tall.
        rotatedWidth = measuredHeight
        // 这里主要是重新设置View的宽高度，将宽、高度反转设置进去
        setMeasuredDimension(rotatedWidth, rotatedHeight)
    }
}
