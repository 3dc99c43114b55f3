/*
 * Rebuilds its children from a list of image URLs on every call. Each URL gets one square
 * ImageView whose side is 24.dpToPxInt() pixels, loaded through Glide as a circle with a
 * placeholder.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.tencent.bamboo.R

/**
 * A row of round avatars; with overlap each one covers part of the one before it.
 */
class AvatarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setAvatars(avatars: List<String>, overlap: Boolean) {
        // Clearing first keeps a repeated call from appending to the old row.
        removeAllViews()
        val size = 24.dpToPxInt()
        avatars.forEachIndexed { index, url ->
            val avatar = ImageView(context)
            addView(avatar, LayoutParams(size, size).apply {
                // A negative start margin of a third of the size pulls each avatar toward the one
                // before it. At a size of 72 px each avatar covers 24 px of the previous one, and
                // the first avatar keeps its place.
                if (index > 0 && overlap) marginStart = -size / 3
            })
            Glide.with(avatar).load(url).circleCrop().placeholder(R.drawable.img_defaultavatar).into(avatar)
        }
    }
}
