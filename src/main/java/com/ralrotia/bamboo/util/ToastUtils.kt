/*
 * Keeps one app-wide current Toast in the companion and cancels it before showing a new one, so
 * only the latest toast stays on screen. showToast inflates the custom toast layout, places it
 * near the top, sets the text and shows it. showView does the same for a view the caller supplies,
 * with configurable gravity and offsets.
 */
package com.ralrotia.bamboo.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.ralrotia.bamboo.databinding.ToastBinding
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.commonutils.AppContextHolder
import com.tencent.bamboo.R

class ToastUtils {

    companion object {
        /**
         * Replaced by createToastView and showView on every toast, and cancelled before each
         * replacement.
         */
        private var currentToast: Toast? = null

        fun getCurrentToast(): Toast? {
            return currentToast
        }

        fun setCurrentToast(toast: Toast?) {
            currentToast = toast
        }

        private fun createToastView(context: Context, duration: Int): View {
            // The old toast is cancelled and cleared before the new one is built.
            ToastUtils.getCurrentToast()?.cancel()
            ToastUtils.setCurrentToast(null)
            val layout: View = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
            val toast = Toast(context)
            toast.duration = duration
            // Centred horizontally, 20 dp below the top edge.
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 20.dpToPxInt())
            toast.view = layout
            ToastUtils.setCurrentToast(toast)
            return layout
        }

        fun showToast(message: String, flag: Boolean = true,
                      duration: Int = Toast.LENGTH_SHORT, extra: Int? = null) {
            // An empty message returns here, before any cancelling, so a toast already on screen
            // stays visible.
            if (message.isEmpty()) {
                return
            }

            val context = AppContextHolder.getAppContext()
            // createToastView has already stored the new toast as current, so the show below
            // displays this text.
            val binding = ToastBinding.bind(createToastView(context, duration))
            binding.toastText.text = message
            ToastUtils.getCurrentToast()?.show()
        }

        fun show(message: String, flag: Boolean = true) = showToast(message, flag)

        fun showView(view: View, duration: Int = Toast.LENGTH_SHORT,
                     gravity: Int = Gravity.TOP or Gravity.FILL_HORIZONTAL,
                     xOffset: Int = 0, yOffset: Int = 0
        ) {
            // The previous toast is cancelled before its reference is overwritten with the new
            // one.
            ToastUtils.getCurrentToast()?.cancel()

            val toast = Toast(view.context)
            toast.duration = duration
            toast.setGravity(gravity, xOffset,  yOffset)
            toast.view = view
            ToastUtils.setCurrentToast(toast)
            ToastUtils.getCurrentToast()?.show()
        }
    }
}
