/*
 * Queues toast requests through ThreadHelper and then hands them to ToastUtils. Each request picks
 * either the message or a fallback, and nothing is shown when both are empty. The other top-level
 * functions and the ToastPoster object only fix the flag, the defaults or the duration.
 */
package com.ralrotia.bamboo.util

import android.widget.Toast
import com.ralrotia.commonutils.ThreadHelper

fun postToast(message: String?, defaultMessage: String = "",
              flag: Boolean = false,
              duration: Int = Toast.LENGTH_SHORT, extra: Int? = null) {
    ThreadHelper.post {
        // Falls back to defaultMessage when message is null or empty
        val msg = if (!message.isNullOrEmpty()) message else defaultMessage
        // Example: message null and defaultMessage "" leave msg empty, so no toast is created.
        if (msg.isNotEmpty()) {
            ToastUtils.Companion.showToast(msg, flag, duration, extra)
        }
    }
}

fun showToast(message: String?, defaultMessage: String = "",
              duration: Int = Toast.LENGTH_SHORT) {
    postToast(message, defaultMessage,false, duration)
}

fun showToastFlagged(message: String?, defaultMessage: String = "",
                     duration: Int = Toast.LENGTH_SHORT) {
    postToast(message, defaultMessage, true, duration)
}

/**
 * Only forwards the message, with no fallback, flag false and short duration.
 */
fun formatToast(message: String?) = postToast(message)

object ToastPoster {
    fun postToast(message: String?, defaultMessage: String = "") =
        com.ralrotia.bamboo.util.postToast(message, defaultMessage)

    fun showToast(message: String?, defaultMessage: String = "") =
        com.ralrotia.bamboo.util.showToast(message, defaultMessage)

    fun showToastFlagged(message: String?) = com.ralrotia.bamboo.util.showToastFlagged(message)

    // This and showSuccessToast differ only in the flag passed on.
    fun showErrorToast(message: String?) = com.ralrotia.bamboo.util.postToast(message, flag = false)

    fun showSuccessToast(message: String?) = com.ralrotia.bamboo.util.postToast(message, flag = true)
}
