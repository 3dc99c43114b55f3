/*
 * Makes timestamped JPEG file uris under cache/crop and compresses a Bitmap into one. saveBitmap
 * treats the uri's path as a local file, so it needs a file uri.
 */
package com.ralrotia.croper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Where a crop is written, and writing it.
 */
object CropImageUtils {
    /**
     * A new file uri in the app's cache folder.
     */
    fun createCropUri(context: Context): Uri {
        val dir = File(context.cacheDir, "crop").apply { mkdirs() }
        // Two calls in the same millisecond get the same uri.
        return Uri.fromFile(File(dir, "crop_${System.currentTimeMillis()}.jpg"))
    }

    /**
     * Writes to a file uri from createCropUri.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, uri: Uri, format: Bitmap.CompressFormat, quality: Int): Boolean =
        FileOutputStream(File(uri.path!!)).use { bitmap.compress(format, quality, it) }
}
