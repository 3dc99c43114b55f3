/*
 * Glide bitmap listener that, once the image arrives, replaces the TextView's text with
 * replaceContent carrying a CenteredImageSpan from start until end, but only if the text still
 * equals content.
 */
package com.ralrotia.bamboo.util.ext

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralrotia.bamboo.component.CenteredImageSpan
import com.ralrotia.commonutils.log.Logger

class ImageSpanListener(
    private val view: TextView,
    private val content: String,
    private val replaceContent: String,
    private val start: Int,
    private val end: Int
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        resource?.run {
            with(view) {
                // Posting moves the text check and the span swap onto the view's UI thread message
                // queue.
                post {
                    // The text may have changed while the image was loading
                    if (text.toString() != content) {
                        return@post
                    }
                    val ss = SpannableString(replaceContent)
                    val span = CenteredImageSpan(view.context, this@run)
                    ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = ss
                }
            }
        }
        // Returning true tells Glide the resource is handled, so the target is not handed it; a
        // null bitmap changes nothing.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        Logger.error("setImageSpan", "load fail content:$content e:$e")
        // Returning false lets Glide go on to notify the target of the failure, and the text keeps
        // the plain content.
        return false
    }
}
