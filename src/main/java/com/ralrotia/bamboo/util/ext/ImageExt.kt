/*
 * Loads images into ImageViews through Glide in plain, blurred and placeholder variants, suspends
 * until a bitmap arrives, and builds thumbnail URLs by appending a query to picture links. Most
 * loaders first return when the view's activity is destroyed, because Glide rejects loads for a
 * destroyed activity. loadImageCore decides for each string whether it is a URL or a drawable
 * name.
 */
package com.ralrotia.bamboo.util.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.ralrotia.bamboo.imagesize.ScreenWidth
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Resumes with the bitmap on success and with null on failure, skipping the resume once the
 * coroutine is inactive. Returning true from onResourceReady marks the result consumed, so Glide
 * does not pass it to the submit target. Returning false on failure keeps Glide's normal failure
 * path. SIZE_ORIGINAL loads at source size.
 */
suspend fun RequestManager.awaitBitmap(
    url: String?,
    requestOptions: RequestOptions = RequestOptions.noTransformation(),
    width: Int = SIZE_ORIGINAL,
    height: Int = SIZE_ORIGINAL
): Bitmap? = suspendCancellableCoroutine { continuation: CancellableContinuation<Bitmap?> ->
    asBitmap().listener(object : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (continuation.context.isActive) {
                continuation.resume(resource)
            }
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            if (continuation.context.isActive) {
                continuation.resume(null)
            }
            return false
        }
    }).load(url).apply(requestOptions).submit(width, height)

}

/**
 * A case-insensitive suffix test on the whole string: "A.PNG" passes, while "a.png?w=1" and an
 * empty string fail.
 */
fun String.isPicture(): Boolean {
    return if (this.isNotEmpty()) {
        val lowerCaseUrl = this.lowercase(Locale.ROOT)
        lowerCaseUrl.endsWith(".jpg") ||
                lowerCaseUrl.endsWith(".jpeg") ||
                lowerCaseUrl.endsWith(".png") ||
                lowerCaseUrl.endsWith(".webp")
    } else {
        false
    }
}

/**
 * BlurTransformation shrinks by sampling before blurring with radius. With the defaults, a
 * 1080x2340 bitmap is blurred at 54x117 and scaled back up. A failed load shows a transparent
 * drawable.
 */
fun ImageView.loadBlurImage(bit: Bitmap, radius: Int = 20, sampling: Int = 20) {
    val activity = context.findActivity()
    if (activity != null && activity.isDestroyed) {
        return
    }
    if (!canLoadImages()) {
        return
    }
    Glide.with(this).load(bit).error(ColorDrawable(Color.TRANSPARENT))
        .transform(BlurTransformation(radius, sampling)).into(this)
}

fun ImageView.loadBlurColorImage(drawable: ColorDrawable, radius: Int = 20, sampling: Int = 20) {
    val activity = context.findActivity()
    if (activity != null && activity.isDestroyed) {
        return
    }
    Glide.with(this).load(drawable).error(ColorDrawable(Color.TRANSPARENT))
        .transform(BlurTransformation(radius, sampling)).into(this)
}

/**
 * roundingRadius becomes BlurTransformation's blur radius and blurRadius its sampling factor,
 * following the constructor's argument order.
 */
fun ImageView.loadBlurImageUrl(
    url: String, roundingRadius: Int = 20,
    blurRadius: Int = 20, errDraw: Drawable = ColorDrawable(Color.TRANSPARENT)
) {
    val activity = context.findActivity()
    if (activity != null && activity.isDestroyed) {
        return
    }
    if (!canLoadImages()) {
        return
    }
    Glide.with(this)
        .asBitmap()
        .load(url)
        .error(errDraw)
        .transform(BlurTransformation(roundingRadius, blurRadius))
        .into(this)
}

/** Plain form: the placeholder shows until the blurred image loads, and stays if it fails. */
fun loadBlurImageUrl(view: ImageView, url: String, placeHolderDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)) {
    val activity = view.context.findActivity()
    if (activity != null && activity.isDestroyed) {
        return
    }
    // One drawable serves both while loading and on failure, with radius 20 and sampling 20.
    Glide.with(view).asBitmap().load(url).placeholder(placeHolderDrawable).error(placeHolderDrawable)
        .transform(BlurTransformation(20, 20)).into(view)
}

fun ImageView.loadImage(url: String) {
    val activity = context.findActivity()
    if (activity != null && activity.isDestroyed) {
        return
    }
    if (!canLoadImages()) {
        return
    }
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadImageRes(url: String, @DrawableRes errorDrawable: Int) {
    val activity = context.findActivity()
    if (activity != null && activity.isDestroyed) {
        return
    }
    if (!canLoadImages()) {
        return
    }
    Glide.with(context).load(url).error(errorDrawable).into(this)
}

private fun canLoadImages(): Boolean {
    return true
}

fun loadImageCore(
    url: String?,
    imageView: ImageView,
    placeholder: Drawable? = null,
    defaultResource: Drawable? = null,
    forceUrl: Boolean = false,
    circle: Boolean = false,
) {
    if (!canLoadImages()) {
        return
    }
    val imgUrl = url ?: ""
    // Empty strings, strings starting with "http" and forceUrl calls go straight to Glide.
    // Anything else is first looked up as a drawable name, and a null url is treated as empty.
    val _url = if (forceUrl || imgUrl.isEmpty() || imgUrl.startsWith("http")) {
        // 传进来的就是一个URL，直接使用即可
        imgUrl
    } else {
        // 传进来的有可能是一个Drawable路径
        val drawableId = getDrawableId(imgUrl)
        // A zero id counts as not found, and the string is retried with forceUrl set, so
        // "img/a.png" loads as given. A found name is set directly, bypassing Glide and both
        // drawables.
        if (drawableId != 0) {
            // 获取到了一个Drawable
            imageView.setImageResource(drawableId)
        } else {
            // 没有，那么这可能是一个URL，只是缺个HTTP(S)头而已
            loadImageCore(imgUrl, imageView, placeholder, defaultResource, true)
        }
        return
    }
    var requestBuilder = Glide.with(imageView.context)
        .load(_url)
    // placeholder is applied as the error drawable, and defaultResource as the drawable shown
    // while loading.
    if (placeholder != null) {
        requestBuilder = requestBuilder.error(placeholder)
    }
    if (defaultResource != null) {
        requestBuilder = requestBuilder.placeholder(defaultResource)
    }
    if (circle) {
        requestBuilder = requestBuilder.circleCrop()
    }
    requestBuilder.into(imageView)
}

/**
 * errorDrawable goes into loadImageCore's placeholder slot, shown on failure, and
 * placeholderDrawable into defaultResource, shown while loading.
 */
fun loadImageWithPlaceholders(
    url: String?,
    imageView: ImageView,
    errorDrawable: Drawable? = null,
    placeholderDrawable: Drawable? = null
) = loadImageCore(url, imageView, errorDrawable, placeholderDrawable)

/**
 * Only strings passing isPicture get parameters, and those end in an extension, so no query exists
 * yet. "a.jpg" with 200, 300, true, 80 yields
 * "a.jpg?imageMogr2/thumbnail/!200x300r/format/webp/quality/80". The webp check scans the whole
 * builder, so ".webp" links skip the format part.
 */
fun String.thumbnailUrl(
    width: Int, height: Int, withWebP: Boolean, quality: Int?
): String {
    return if (isPicture().not()) {
        this
    } else {
        StringBuilder(this)
            .also {
                it.append("?imageMogr2/thumbnail/!${width}x${height}r")
                if (withWebP && it.contains(".webp").not()) {
                    it.append("/format/webp")
                }
                if (quality != null) {
                    it.append("/quality/$quality")
                }
            }.toString()
    }
}

/**
 * Works like thumbnailUrl, but uses type.value for both sides and adds no quality part.
 */
fun String.thumbnailUrlForType(
    type: ScreenWidth,
    withWebP: Boolean = false
): String {
    return if (isPicture().not()) {
        this
    } else {
        StringBuilder(this)
            .also {
                it.append("?imageMogr2/thumbnail/!${type.value}x${type.value}r")
                if (withWebP && it.contains(".webp").not()) {
                    it.append("/format/webp")
                }
            }.toString()
    }
}
