/*
 * Draws an image span vertically centred on the middle of the text line instead of sitting on the
 * baseline. The Bitmap constructor wraps the bitmap in a BitmapDrawable and sets its bounds to the
 * intrinsic size, with negative sizes clamped to 0. getSize reports the width from those bounds,
 * and draw shifts the canvas so the drawable's middle meets the midpoint of ascent and descent.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan : ImageSpan {
    /**
     * Weak cache so repeated draw and getSize calls reuse one drawable; once it is collected,
     * resolveDrawable fetches it again.
     */
    private var cachedDrawable: WeakReference<Drawable?>? = null

    constructor(context: Context, bit: Bitmap) : this(
        BitmapDrawable(context.resources, bit)
    ) {
        val d = getDrawable()
        var w: Int = d.getIntrinsicWidth()
        var h: Int = d.getIntrinsicHeight()
        w = (if (w <= 0) 0 else w)
        h = (if (h <= 0) 0 else h)
        d.setBounds(0, 0, w, h)
    }

    constructor(drawable: Drawable) : super(drawable)

    private fun resolveDrawable(): Drawable? {
        var drawable = cachedDrawable?.get()
        if (drawable == null) {
            drawable = getDrawable()
            cachedDrawable = WeakReference(drawable)
        }
        return drawable
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = resolveDrawable() ?: return
        canvas.save()
        val metrics = paint.getFontMetrics()
        // Midpoint of the glyph area around baseline y, e.g. y=100, ascent=-30, descent=10 gives
        // 90.
        val textCenter = (y + metrics.ascent + y + metrics.descent) / 2
        // Moves the drawable's vertical centre onto textCenter; bounds 0..40 have centre 20, so
        // transY = 90 - 20 = 70.
        val transY = textCenter - (getDrawable().bounds.bottom + getDrawable().bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }


    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = resolveDrawable()
        // Width comes from bounds.right, so a drawable with unset bounds takes no space; fm is
        // left untouched, so the line height does not grow for the image.
        return d?.bounds?.right ?: 0
    }
}
