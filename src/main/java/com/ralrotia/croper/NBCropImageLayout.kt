/*
 * Stacks a crop image view, an optional nine-grid guide overlay and an optional circular mask, in
 * that draw order, all configured from the same XML attributes. Loading, cropping and animation
 * calls are forwarded to the image view. The overlays exist only if they were enabled at
 * inflation, and the hide methods can turn them off for good. Every touch event that reaches the
 * layout is handed to each child.
 */
package com.ralrotia.croper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children

class NBCropImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageView: NBCropImageView
    private var guidesView: NineGridGuidesView? = null
    private var maskView: CircleMaskView? = null
    private var guidesEnabled: Boolean
    private var circleEnabled: Boolean
    private var gestureMode: Int
    fun endAnimations() {
        imageView.cancelAnimations()
    }

    fun resetPosition() {
        imageView.alignImage()
    }

    /**
     * Null until an image has loaded.
     */
    val croppedBitmap: Bitmap?
        get() = imageView.crop()

    fun hideMask() {
        circleEnabled = false
        maskView?.visibility = GONE
    }

    /**
     * Runs before the children see the event, so in gesture mode 1 the guides appear on the first
     * touch and vanish when the gesture ends.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (guidesEnabled && guidesView != null && gestureMode == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> guidesView?.visibility = VISIBLE
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> guidesView?.visibility = GONE
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun hideGuides() {
        guidesEnabled = false
        guidesView?.visibility = GONE
    }

    fun loadImage(uri: Uri, callback: ((Boolean) -> Unit)?) {
        imageView.loadImage(uri, callback)
    }

    /**
     * Each child gets every event, wherever the touch lies.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        for (view in children) {
            view.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    init {
        // Shares this layout's attrs, so the image view reads its own scale and source attributes
        // from the same XML tag.
        imageView = NBCropImageView(context, attrs, defStyleAttr)
        guidesEnabled = true
        gestureMode = 1
        circleEnabled = false
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NBCropImageLayout)
        guidesEnabled = ta.getBoolean(R.styleable.NBCropImageLayout_guidesEnabled, guidesEnabled)
        circleEnabled = ta.getBoolean(R.styleable.NBCropImageLayout_circleEnabled, circleEnabled)
        gestureMode = ta.getInt(R.styleable.NBCropImageLayout_gestureMode, gestureMode)
        val width = ta.getDimension(R.styleable.NBCropImageLayout_width, -1f)
        val height = ta.getDimension(R.styleable.NBCropImageLayout_height, -1f)
        // Both sizes must be positive to get a fixed centred frame. Otherwise FrameLayout's
        // default params make the view fill the layout.
        if (width > 0 && height > 0) {
            val params = LayoutParams(width.toInt(), height.toInt())
            params.gravity = Gravity.CENTER
            addView(imageView, params)
        } else {
            addView(imageView)
        }
        if (guidesEnabled) {
            val guidesView = NineGridGuidesView(context, attrs, defStyleAttr)
            this.guidesView = guidesView
            if (width > 0 && height > 0) {
                val params = LayoutParams(width.toInt(), height.toInt())
                params.gravity = Gravity.CENTER
                addView(guidesView, params)
            } else {
                addView(guidesView)
            }
            // Mode 0 keeps the guides visible all the time. Mode 1 shows them only while a finger
            // is down, and any other mode never shows them.
            if (gestureMode != 0) {
                guidesView.visibility = GONE
            }
        }
        if (circleEnabled) {
            // Added without the fixed size, so the mask spans the whole layout.
            val maskView = CircleMaskView(context, attrs, defStyleAttr)
            this.maskView = maskView
            addView(maskView)
        }
        ta.recycle()
        // Being clickable makes super.onTouchEvent consume the down event, so the rest of each
        // gesture keeps reaching this layout and its children.
        isClickable = true
    }
}
