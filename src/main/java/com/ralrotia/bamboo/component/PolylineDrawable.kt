/*
 * Draws one closed polygon, filled or stroked, with corners rounded by CornerPathEffect, from
 * points given as fractions of the drawable's size. Builder gathers the options, and the private
 * constructor sets up the paint once. onBoundsChange copies the bounds into a RectF that the
 * Float.x and Float.y extensions scale by. Every draw rebuilds the path and the gradient shader
 * from the current size, so a resize needs no extra call.
 */
package com.ralrotia.bamboo.component

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.ralrotia.bamboo.util.ext.dpToPx

class PolylineDrawable private constructor(
        private val radius: Float,
        @ColorInt private val startColor: Int,
        @ColorInt private val endColor: Int,
        private val useGradient: Boolean,
        private val hasStroke: Boolean,
        private val strokeWidth: Float,
        @ColorInt private val strokeColor: Int,
        private val points: ArrayList<PointF>
) : Drawable() {

    private val bounds = RectF()
    private val path = Path()
    private val paint = Paint()

    /**
     * Scales a fraction by the width. point.x.x reads PointF.x and then applies this extension;
     * for example, 0.9 with a 200 px wide bounds gives 180.
     */
    private val Float.x: Float
        get() = bounds.width() * this

    private val Float.y: Float
        get() = bounds.height() * this

    init {
        paint.isAntiAlias = true
        paint.pathEffect = CornerPathEffect(radius)
        // A gradient alone gives a fill; with stroke enabled the shape is stroked, and it is also
        // filled when a gradient is on.
        paint.style = when {
            useGradient && hasStroke -> Paint.Style.FILL_AND_STROKE
            hasStroke -> Paint.Style.STROKE
            else -> Paint.Style.FILL
        }
        if (hasStroke) {
            paint.strokeWidth = strokeWidth
            // When a gradient is applied, its shader takes the place of this color.
            paint.color = strokeColor
        }
    }

    private fun applyGradient() {
        if (useGradient) {
            // getBounds() is called explicitly because the name bounds here means the private
            // RectF. The gradient runs diagonally from top-left to bottom-right and is clamped
            // beyond those ends.
            val gradient = LinearGradient(0f, 0f, getBounds().width().toFloat(), getBounds().height().toFloat(), startColor,
                    endColor, Shader.TileMode.CLAMP)
            paint.shader = gradient
        }
    }

    private fun buildPath() {
        path.reset()
        points.forEachIndexed { index, point ->
            val pointX = point.x.x
            val pointY = point.y.y
            if (index == 0) {
                path.moveTo(pointX, pointY)
            } else {
                path.lineTo(pointX, pointY)
            }
        }
        // close() joins the last point back to the first. An empty point list leaves the path
        // empty, and nothing is drawn.
        path.close()
    }

    override fun draw(canvas: Canvas) {
        buildPath()
        applyGradient()
        canvas.drawPath(path, paint)
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    class Builder {
        private var cornerRadius = 1f.dpToPx()
        private var startColor: Int = Color.YELLOW
        private var endColor: Int = Color.RED
        private var gradient = false
        private var stroke = false
        private var strokeWidth: Float = 1f.dpToPx()
        private var strokeColor: Int = Color.GREEN
        private val points = ArrayList<PointF>()

        init {
            // The default shape, traced in order, goes top-left, bottom-left, bottom-right, up the
            // right edge to 20% of the height, then to 90% of the width on the top edge. This cuts
            // off the top-right corner.
            points.addAll(listOf(
                    PointF(0f, 0f),
                    PointF(0f, 1f),
                    PointF(1f, 1f),
                    PointF(1f, 0.2f),
                    PointF(0.9f, 0f)
            ))
        }

        fun build(): PolylineDrawable {
            // The builder's own list is passed, not a copy, so a later setPoints on this builder
            // also changes drawables it has already built.
            return PolylineDrawable(
                    cornerRadius, startColor, endColor, gradient, stroke, strokeWidth, strokeColor,
                    points
            )
        }

        /**
        * 设置viewBox比例坐标
        */
        fun setPoints(positions: ArrayList<PointF>): Builder {
            points.clear()
            points.addAll(positions)
            return this
        }

        fun setEndColor(@ColorInt color: Int): Builder {
            endColor = color
            return this
        }

        fun setGradient(enabled: Boolean): Builder {
            gradient = enabled
            return this
        }

        fun setStroke(enabled: Boolean): Builder {
            stroke = enabled
            return this
        }

        fun setCornerRadius(cornerRadius: Float): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        fun setStartColor(@ColorInt color: Int): Builder {
            this.startColor = color
            return this
        }

        fun setStrokeColor(@ColorInt color: Int): Builder {
            this.strokeColor = color
            return this
        }

        fun setStrokeWidth(width: Float): Builder {
            this.strokeWidth = width
            return this
        }

    }
}
