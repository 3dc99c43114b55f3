/*
 * Copies plain text to the system clipboard through the application context held by
 * AppContextHolder, so callers need no Context of their own, and by default shows the copy_success
 * toast afterwards.
 */
package com.ralrotia.bamboo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.commonutils.AppContextHolder
import com.tencent.bamboo.R

object ClipboardHelper {
    fun copyToClipboard(text: String, showToast: Boolean = true) {
        val clipboardManager = AppContextHolder.getAppContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is null, and only the text is stored.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
        if (showToast) {
            ToastPoster.showToast(getString(R.string.copy_success))
        }
    }
}
