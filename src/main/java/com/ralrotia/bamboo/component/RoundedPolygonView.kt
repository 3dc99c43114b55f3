/*
 * Fills a fixed five-point polygon with a diagonal blue-to-red gradient, scaled to the view's
 * measured size. onMeasure rebuilds both the shader and the path from the new size, so onDraw only
 * draws the cached path.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.ralrotia.bamboo.util.ext.dpToPx

class RoundedPolygonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        1f.dpToPx()
    }
    private var startColor = Color.BLUE
    private var endColor = Color.RED
    /**
     * Points are fractions of width and height. For a 200x100 view, (0.9,0) and (1,0.2) become
     * (180,0) and (200,20), which cuts off the top-right corner with a straight edge.
     */
    private val points = arrayListOf<PointF>().apply {
        add(PointF(0f, 0f))
        add(PointF(0f, 1f))
        add(PointF(1f, 1f))
        add(PointF(1f, 0.2f))
        add(PointF(0.9f, 0f))
    }
    private val path = Path()

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private fun toPixelX(num: Float) = num * measuredWidth
    private fun toPixelY(num: Float) = num * measuredHeight

    private fun updateGradient() {
        // Runs from the top-left to the bottom-right corner and is clamped beyond them.
        paint.shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    private fun buildPath() {
        // Resetting first makes each measure pass start an empty outline instead of adding to the
        // previous one.
        path.reset()
        points.forEachIndexed { i, it ->
            if (i == 0) path.moveTo(toPixelX(it.x), toPixelY(it.y))
            else path.lineTo(toPixelX(it.x), toPixelY(it.y))
        }
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateGradient()
        buildPath()
    }
}
