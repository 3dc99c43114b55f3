/*
 * Data binding adapter that needs both gradientStartColor and gradientEndColor set; the strings
 * are parsed with Color.parseColor, e.g. "#FF0000", and passed to a GradientTextView.
 */
package com.ralrotia.bamboo.component

import android.graphics.Color
import androidx.databinding.BindingAdapter
import com.ralrotia.commonutils.log.Logger

@BindingAdapter(value = ["gradientStartColor", "gradientEndColor"])
fun setGradientColors(view: GradientTextView, start: String, end: String) {
    try {
        val startColorInt = Color.parseColor(start)
        val endColorInt = Color.parseColor(end)

        // 调用 GradientTextView 的 setColors 方法
        view.setColors(startColorInt, endColorInt)
    } catch (e: Exception) {
        Logger.log("setGradientColor", "err " + e.localizedMessage)
    }
}
