/*
 * Resource and display helpers built on the application context. Resource ids become colors,
 * drawables and strings through ResourceUtils, and dp, px and sp are converted with the display
 * density. Text helpers either show content and let ImageSpanListener swap in an image span after
 * Glide loads the bitmap, or style the first occurrence of a key with click and color spans. The
 * @JvmName functions give Java callers plain static names for the same lookups.
 */
package com.ralrotia.bamboo.util.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.commonutils.ResourceUtils
import com.tencent.bamboo.R

@ColorInt
fun @receiver:ColorRes Int.getColor(): Int {
    return ResourceUtils.getColor(this)
}

fun @receiver:DrawableRes Int.getDrawable(): Drawable {
    return ResourceUtils.getDrawable(this)
}

@DrawableRes
fun getDrawableId(name: String): Int {
    val context = AppContextHolder.getAppContext()
    // getIdentifier returns 0 when the app package has no drawable with that name.
    return context.resources.getIdentifier(
        name, "drawable", context
            .applicationInfo.packageName
    )
}

fun Context.getScreenHeight() = getScreenSize().second

@JvmName("screenHeightOf")
fun getScreenHeight(context: Context) = context.getScreenHeight()

fun Context.getScreenSize(): Pair<Int, Int> {
    // If there is no WindowManager or no default display, the metrics stay zero and the result is
    // (0, 0).
    val metrics = DisplayMetrics()
    val mgr = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    mgr?.let {
        it.defaultDisplay?.getMetrics(metrics)
    }
    return metrics.widthPixels to metrics.heightPixels
}

fun Context.getScreenWidth() = getScreenSize().first

@JvmName("screenWidthOf")
fun getScreenWidth(context: Context) = context.getScreenWidth()

fun TextView.setImageSpan(
    imagePath: String,
    content: String,
    replaceContent: String = " $content",
    start: Int = 0,
    end: Int = 1
) {
    // The plain content is shown at once and is the value ImageSpanListener compares against, so
    // the span never overwrites newer text. With the defaults, content "VIP" becomes " VIP" and
    // the image covers the leading space from 0 until 1.
    text = content
    if (imagePath.isBlank()) {
        return
    }
    // The requested height is the text size in pixels, so the fit-center bitmap is scaled to the
    // line; Int.MIN_VALUE is Glide's original-size marker for the width.
    Glide.with(context)
        .asBitmap()
        .listener(ImageSpanListener(this, content, replaceContent, start, end))
        .load(imagePath)
        .apply(RequestOptions.fitCenterTransform())
        .submit(Int.MIN_VALUE, textSize.toInt())
}

fun SpannableStringBuilder.addClickableSpan(
    key: String,
    @ColorInt color: Int = R.color.color_85_alpha_white.getColor(),
    underline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke()
        }
    }
    // The UnderlineSpan subclass applies the chosen color and turns the underline on or off.
    val colorSpan = object : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.color = color
            tp.isUnderlineText = underline
        }
    }
    // Only the first occurrence of key is styled, and key must be present, since indexOf returns
    // -1 otherwise.
    val start = toString().indexOf(key)
    setSpan(clickSpan, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(colorSpan, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.addClickableSpan(clickText: String, onClick: () -> Unit) = addClickableSpan(key = clickText, onClick = onClick)

fun @receiver:StringRes Int.getString(): String {
    return ResourceUtils.getString(this) ?: ""
}

fun @receiver:StringRes Int.getFormattedString(vararg args: Any): String {
    return ResourceUtils.getFormattedString(this, *args) ?: ""
}

fun Int.pxToDp(): Int {
    val context = AppContextHolder.getAppContext()
    // Divides by density and rounds to the nearest integer: 10 px at density 3 gives 3.33 + 0.5,
    // which truncates to 3.
    return ((this / context.resources.displayMetrics.density) + 0.5f).toInt()
}

fun Float.dpToPx(): Float {
    val context = AppContextHolder.getAppContext()
    // Unlike dpToPxInt, this keeps the 0.5 offset in the Float result: 10 dp at density 2.75 gives
    // 28.0.
    return this * context.resources.displayMetrics.density + 0.5f
}

fun Int.dpToPxInt(): Int {
    val context = AppContextHolder.getAppContext()
    return ((this * context.resources.displayMetrics.density) + 0.5f).toInt()
}

val Int.dpToPxInt: Int get() = dpToPxInt()

fun Float.pxToSp(): Float {
    val context = AppContextHolder.getAppContext()
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return (this / scaledDensity) + 0.5f
}

fun Float.spToPx(): Float {
    val context = AppContextHolder.getAppContext()
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return (this * scaledDensity) + 0.5f
}

@JvmName("getStringOf")
fun getString(@StringRes id: Int): String = id.getString()

fun getResString(@StringRes id: Int): String = id.getString()

fun resString(@StringRes id: Int): String = id.getString()

@JvmName("getFormattedStringOf")
fun getFormattedString(@StringRes id: Int, vararg args: Any): String = id.getFormattedString(*args)

@ColorInt
@JvmName("getColorOf")
fun getColor(@ColorRes id: Int): Int = id.getColor()

@JvmName("getDrawableOf")
fun getDrawable(@DrawableRes id: Int): Drawable = id.getDrawable()

@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Int): Int = dp.dpToPxInt()
