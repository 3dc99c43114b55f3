/*
 * Provides View visibility shortcuts, a SurfaceView screenshot helper and DIN font setters for
 * TextView. The screenshot path starts a dedicated HandlerThread and copies the surface into an
 * RGB_565 bitmap with PixelCopy on that thread. The thread is quit when the copy finishes, or at
 * once when the platform lacks PixelCopy.
 */
package com.ralrotia.bamboo.util.ext

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.ralrotia.bamboo.util.ToastUtils
import com.tencent.bamboo.R

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

/**
 * Only VISIBLE counts, so INVISIBLE and GONE both give false.
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

fun SurfaceView.requestCurrentToBitmap(success: (bitmap: Bitmap) -> Unit) {
    val handlerThread = HandlerThread("PixelCopier")
    handlerThread.start()
    //创建具体宽高的bitmap
    val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    // PixelCopy needs API 24 (N). Below that, the thread is stopped and a low-version toast is
    // shown instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        PixelCopy.request(
            this, bitmap, { copyResult ->
                handlerThread.quitSafely()
                if (copyResult == PixelCopy.SUCCESS) { //成功则回调
                    // The callback runs on the PixelCopier thread, so success receives the bitmap
                    // off the main thread.
                    success(bitmap)
                } else {
                    ToastUtils.showToast(getString(R.string.save_fail))
                }
            }, Handler(handlerThread.looper)
        )
    } else {
        handlerThread.quitSafely()
        ToastUtils.showToast(getString(R.string.current_system_version_low))
    }
}

fun TextView.useDinStyle() {
    this.setTypeface(
        Typeface.createFromAsset(
            this.context.assets,
            "fonts/DINNextLTPro-Medium.ttf"
        )
    )
}

/**
 * Shows the text in the app's DIN number font.
 */
fun TextView.applyDinStyle() {
    typeface = Typeface.createFromAsset(context.assets, "fonts/DINNextLTPro-Medium.ttf")
}
