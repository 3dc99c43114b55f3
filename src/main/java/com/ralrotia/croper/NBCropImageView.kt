/*
 * Shows one bitmap through a matrix that the user pans and pinch-zooms, and cuts out the part that
 * lies inside the view. loadImage decodes the uri at the measured size, applies the loader's
 * rotation and sets a centred starting scale. Touch events drive the scale and scroll detectors,
 * which edit the matrix. When the gesture ends, alignBitmap animates the translation through
 * setMoveX and setMoveY, and crop reads the same matrix to map the view's bounds back to bitmap
 * pixels.
 */
package com.ralrotia.croper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.annotation.Keep
import kotlin.math.max
import kotlin.math.min

class NBCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val matrix: Matrix = Matrix()
    /**
     * Scratch copy of matrix, refreshed by getValues before each read.
     */
    private val matrixValues: FloatArray = FloatArray(9)
    private val paint: Paint = Paint()
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector
    private var bitmap: Bitmap? = null
    /**
     * Set by the gesture listeners during one onTouchEvent call, so a redraw is requested only
     * when the matrix actually changed.
     */
    private var changed = false
    /**
     * -1 means the value was not set in XML, and decodeBitmap then derives the limits from the
     * starting scale.
     */
    private var minScaleSetting = -1f
    private var maxScaleSetting = -1f
    private var maxScale = -1f
    private var minScale = -1f
    private var moveXAnimator: ObjectAnimator? = null
    private var moveYAnimator: ObjectAnimator? = null
    override fun setBackground(drawable: Drawable?) {
    }

    override fun setBackgroundResource(resId: Int) {
    }

    override fun setBackgroundColor(color: Int) {
    }

    /**
     * Works per axis. If the scaled image is narrower than the view, it is centred. Otherwise a
     * gap at the left edge is closed by moving to 0, or a gap at the right edge by aligning the
     * right edges. Example with a 1000-pixel view and a 400-pixel bitmap: at scale 2 the image is
     * 800 wide and moves to x 100. At scale 3 it is 1200 wide, so x 50 goes to 0 and x -300 goes
     * to -200.
     */
    private fun alignBitmap() {
        matrix.getValues(matrixValues)
        val tx = matrixValues[Matrix.MTRANS_X]
        if (matrixValues[Matrix.MSCALE_X] * (bitmap?.width ?: 0) < measuredWidth) {
            animateMoveX(tx, measuredWidth / 2 - matrixValues[Matrix.MSCALE_X] * (bitmap?.width ?: 0) / 2)
        } else if (tx > 0) {
            animateMoveX(tx, 0f)
        } else if (tx + matrixValues[Matrix.MSCALE_X] * (bitmap?.width ?: 0) < measuredWidth) {
            animateMoveX(tx, (measuredWidth - matrixValues[Matrix.MSCALE_X] * (bitmap?.width ?: 0)))
        }
        val ty = matrixValues[Matrix.MTRANS_Y]
        val scaleHeight = matrixValues[Matrix.MSCALE_Y] * (bitmap?.height ?: 0)
        if (scaleHeight < measuredHeight) {
            animateMoveY(ty, measuredHeight / 2 - matrixValues[Matrix.MSCALE_Y] * (bitmap?.height ?: 0) / 2)
        } else if (ty > 0) {
            animateMoveY(ty, 0f)
        } else if (ty + scaleHeight < measuredHeight) {
            animateMoveY(ty, (measuredHeight - scaleHeight))
        }
    }

    private fun animateMoveX(from: Float, to: Float) {
        moveXAnimator?.cancel()
        // Each animated value is passed to setMoveX by the update listener.
        moveXAnimator = ObjectAnimator.ofFloat(this, "moveX", from, to)
        moveXAnimator?.addUpdateListener { setMoveX(it.animatedValue as Float) }
        moveXAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            // Applies the exact target and clears the reference, so cancelAnimations finds nothing
            // left to end.
            override fun onAnimationEnd(p0: Animator) {
                setMoveX(to)
                moveXAnimator = null
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        moveXAnimator?.start()
    }

    private fun animateMoveY(from: Float, to: Float) {
        moveYAnimator?.cancel()
        moveYAnimator = ObjectAnimator.ofFloat(this, "moveY", from, to)
        moveYAnimator?.addUpdateListener { setMoveY(it.animatedValue as Float) }
        moveYAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                setMoveY(to)
                moveYAnimator = null
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        moveYAnimator?.start()
    }

    private fun decodeBitmap(uri: Uri): Boolean {
        // The old bitmap is freed first, so a failed decode leaves the view blank and returns
        // false.
        bitmap?.recycle()
        bitmap = null
        val loader = BitmapLoader.loader
        val loadedBitmap: Bitmap = try {
            // Decoding targets the measured size, which is why loadImage waits until the view has
            // a width.
            loader.decode(getContext(), uri, measuredWidth, measuredHeight).bitmap
        } catch (e: Exception) {
            return false
        }
        val rotation = loader.rotation(getContext(), uri)
        val w = loadedBitmap.width
        val h = loadedBitmap.height
        val matrix = android.graphics.Matrix()
        matrix.postRotate(rotation.toFloat())
        val bmp = Bitmap.createBitmap(loadedBitmap, 0, 0, w, h, matrix, false)
        // createBitmap can hand back its source unchanged. In that case the source becomes the
        // shown bitmap and must not be recycled.
        if (bmp != loadedBitmap) {
            loadedBitmap.recycle()
        }
        bitmap = bmp
        // initScale 0 fits the whole bitmap into the view, any other value fills the view
        val initialScale: Float = if (initScale == 0) {
            // Example with a 1000x800 view and a 2000x1000 bitmap: fitting gives min(0.5, 0.8) =
            // 0.5, while filling gives 0.8.
            min(measuredWidth.toFloat() / bmp.width, measuredHeight.toFloat() / bmp.height)
        } else {
            max(measuredWidth.toFloat() / bmp.width, measuredHeight.toFloat() / bmp.height)
        }
        // Without XML limits, the scale may range from the starting scale up to five times it.
        if (maxScaleSetting == -1f) {
            maxScale = 5 * initialScale
        } else {
            maxScale = maxScaleSetting
        }
        if (minScaleSetting == -1f) {
            minScale = initialScale
        } else {
            minScale = minScaleSetting
        }
        // XML limits can exclude the starting scale, so the starting scale is clamped into them.
        val scale = max(minScale, min(maxScale, initialScale))
        this.matrix.setScale(scale, scale)
        // Centres the scaled bitmap. At scale 0.8 the 1600x800 image gets the translation (500 -
        // 800, 400 - 400) = (-300, 0).
        this.matrix.postTranslate(measuredWidth / 2f - bmp.width * scale / 2f, measuredHeight / 2f - bmp.height * scale / 2f)
        return true
    }

    @Keep
    private fun setMoveX(moveX: Float) {
        matrix.getValues(matrixValues)
        // Translates by the difference, so the absolute x translation becomes moveX while the
        // scale stays unchanged.
        matrix.postTranslate(moveX - matrixValues[Matrix.MTRANS_X], 0f)
        invalidate()
    }

    @Keep
    private fun setMoveY(moveY: Float) {
        matrix.getValues(matrixValues)
        matrix.postTranslate(0f, moveY - matrixValues[Matrix.MTRANS_Y])
        invalidate()
    }

    /**
     * end() jumps each running animation to its target, so the image lands where the alignment was
     * heading.
     */
    fun cancelAnimations() {
        moveXAnimator?.end()
        moveXAnimator = null
        moveYAnimator?.end()
        moveYAnimator = null
    }

    fun alignImage() {
        alignBitmap()
    }

    /**
     * Maps the visible area back to bitmap pixels by undoing translation and scale. An axis on
     * which the image is smaller than the view is taken whole.
     */
    fun crop(): Bitmap? {
        val bitmap = bitmap ?: return null
        matrix.getValues(matrixValues)
        val tx = matrixValues[Matrix.MTRANS_X]
        val ty = matrixValues[Matrix.MTRANS_Y]
        val sx = matrixValues[Matrix.MSCALE_X]
        val sy = matrixValues[Matrix.MSCALE_Y]
        val scaledWidth = sx * bitmap.width
        val scaledHeight = sy * bitmap.height
        val mx = if (scaledWidth < measuredWidth) 0f else -tx
        val my = if (scaledHeight < measuredHeight) 0f else -ty
        val w = (if (scaledWidth < measuredWidth) scaledWidth else measuredWidth.toFloat()) + mx
        val h = (if (scaledHeight < measuredHeight) scaledHeight else measuredHeight.toFloat()) + my
        // Example with the 2000x1000 bitmap at scale 0.8 and translation (-300, 0) in a 1000x800
        // view: mx is 300, w is 1300 and h is 800. That gives bitmap columns 375 to 1625 and rows
        // 0 to 1000.
        val r = Rect(max(0f, mx / sx).toInt(), max(0f, my / sy).toInt(), (w / sx).toInt(), (h / sy).toInt())
        // The min calls stop rounding from reaching past the bitmap's right or bottom edge.
        return Bitmap.createBitmap(bitmap, r.left, r.top, min(bitmap.width - r.left, r.width()), min(bitmap.height - r.top, r.height()))
    }

    fun loadImage(uri: Uri, callback: ((Boolean) -> Unit)? = null) {
        // A zero width means no layout has happened yet, so decoding is posted to a later
        // main-thread turn. The callback gets the decode result either way.
        if (width == 0) {
            post(object : Runnable {
                override fun run() {
                    val result = decodeBitmap(uri)
                    if (callback != null) {
                        callback(result)
                    }
                    invalidate()
                }
            })
        } else {
            val result = decodeBitmap(uri)
            if (callback != null) {
                callback(result)
            }
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap != null) {
            canvas.drawBitmap(bitmap!!, matrix, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        changed = false
        // The non-short-circuit `or` lets both detectors see every event, so pinching and
        // scrolling can act within the same gesture.
        val handled = scaleDetector.onTouchEvent(event) or gestureDetector.onTouchEvent(event)
        if (changed) {
            invalidate()
        }
        // Compares the raw action, so only the last finger lifting, or a cancel, triggers
        // alignment. A second finger going up does not.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            alignBitmap()
        }
        return handled
    }

    /**
     * Read only at decode time, so changing it affects later loads only.
     */
    var initScale = 1

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.NBCropImageView)
            initScale = ta.getInt(R.styleable.NBCropImageView_initScale, initScale)
            val src = ta.getString(R.styleable.NBCropImageView_src)
            if (src != null) {
                // Width is still 0 here, so this load is posted. It runs after the scale limits
                // below have been read and the detectors exist.
                loadImage(Uri.parse(src))
            }
            minScaleSetting = ta.getFloat(R.styleable.NBCropImageView_minScale, minScaleSetting)
            maxScaleSetting = ta.getFloat(R.styleable.NBCropImageView_maxScale, maxScaleSetting)
            ta.recycle()
        }
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                matrix.getValues(matrixValues)
                // Clamps the new scale into the limits and turns it back into a factor. Example:
                // at scale 0.8 with a max of 4 and a pinch factor of 6, the result 4.8 becomes 4,
                // so s is 5.
                val s = max(minScale, min(maxScale, matrixValues[Matrix.MSCALE_X] * detector.scaleFactor)) / matrixValues[Matrix.MSCALE_X]
                // Scaling around the focus point keeps the content under the fingers in place.
                matrix.postScale(s, s, detector.focusX, detector.focusY)
                changed = true
                return true
            }
        })
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, dx: Float, dy: Float): Boolean {
                // dx and dy are the distance scrolled since the last call, so negating them moves
                // the image with the finger. No bounds apply until alignBitmap runs on release.
                matrix.postTranslate(-dx, -dy)
                changed = true
                return true
            }
        })
    }
}
