/*
 * Saves a bitmap into the system image collection through MediaStore on the IO dispatcher, turning
 * every failure into a single CodeException with a localized message.
 */
package com.ralrotia.bamboo.util

import android.graphics.Bitmap
import android.provider.MediaStore
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CodeException
import com.tencent.bamboo.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PhotoUtils {

    /**
     * Creates the app-private image folder when it is absent and builds a name from the folder's
     * absolute path plus the current millisecond; the result is used only as the inserted image's
     * title.
     */
    private fun createImagePath(): String {
        val dictPath =
            AppContextHolder.getAppContext().filesDir.absolutePath + "/image/"

        val dictFile = File(dictPath)
        if (!dictFile.exists()) {
            dictFile.mkdirs()
        }

        return "${dictFile.absoluteFile}${System.currentTimeMillis()}"
    }


    suspend fun saveBitToAlbum(saveBit: Bitmap): String {
        return withContext(Dispatchers.IO) {
            try {
                // insertImage returns the new image's URI string or null; a null result is turned
                // into an exception so that it reaches the same catch block.
                MediaStore.Images.Media.insertImage(
                    AppContextHolder.getAppContext().contentResolver,
                    saveBit,
                    "${createImagePath()}.jpg",
                    ""
                ) ?: throw IllegalStateException("insertImage returned null")
            } catch (e: Exception) {
                Logger.d("PhotoUtils", "saveBitToAlbum err ${e.localizedMessage}",)
                throw CodeException(msg = getString(R.string.save_fail))
            }
        }
    }

    suspend fun saveBitmapToAlbum(saveBit: Bitmap): String = saveBitToAlbum(saveBit)
}
