/*
 * Draws an opaque mask over the whole view with a transparent circle cut out at its centre. The
 * circle's size and the mask colour come from XML attributes, and the background setters are
 * ignored, so onDraw alone sets the view's look.
 */
package com.ralrotia.croper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

internal class CircleMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint: Paint = Paint()
    private val clearMode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private var radius = 500f
    /**
     * Opaque black in ARGB.
     */
    private var maskColor = -0x1000000
    override fun setBackground(drawable: Drawable?) {
    }

    override fun setBackgroundResource(resId: Int) {
    }

    override fun setBackgroundColor(color: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.xfermode = null
        canvas.drawColor(maskColor)
        paint.xfermode = clearMode
        // radius acts as a diameter here: the default of 500 cuts a hole with a radius of 250
        // pixels.
        canvas.drawCircle(width / 2.toFloat(), height / 2.toFloat(), radius / 2, paint)
    }

    init {
        // A software layer gives CLEAR its own buffer to erase, so the circle becomes truly
        // transparent and the views below show through it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleMaskView)
        radius = ta.getDimension(R.styleable.CircleMaskView_radius, radius)
        maskColor = ta.getColor(R.styleable.CircleMaskView_maskColor, maskColor)
        ta.recycle()
    }
}
