/*
 * Draws the lines across its full current size on every draw, with a white paint one dp wide.
 */
package com.ralrotia.croper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Nine-grid guides: two vertical and two horizontal lines at the thirds.
 */
class NineGridGuidesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        color = Color.WHITE
        // One dp in pixels, so the lines stay equally thin on every density.
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 1..2) {
            // For a 300-pixel-wide view, i = 1 and 2 give x = 100 and 200.
            val x = width * i / 3f
            val y = height * i / 3f
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
    }
}
