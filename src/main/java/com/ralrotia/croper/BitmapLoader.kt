/*
 * Reads the image twice through the content resolver: once for its size only, then decoded with a
 * power-of-two sample size. rotation reads Exif on its own, and loader is the shared instance.
 */
package com.ralrotia.croper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.FileNotFoundException

/**
 * Decodes the crop source sampled down to about the view size, and reads its Exif rotation.
 */
internal class BitmapLoader {
    class Decoded(val bitmap: Bitmap)

    fun decode(context: Context, uri: Uri, width: Int, height: Int): Decoded {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        /**
         * Doubles while halving again still meets the target. A 4000×3000 source for a 1000×700
         * view gives 2, then 4 (1000×750), and stops before 8. A zero target keeps 1.
         */
        while (width > 0 && height > 0 && bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        /**
         * Opens a fresh stream because the bounds pass consumed the first one.
         */
        val bitmap = open(context, uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("not an image: $uri")
        return Decoded(bitmap)
    }

    fun rotation(context: Context, uri: Uri): Int = try {
        open(context, uri).use { ExifInterface(it).rotationDegrees }
    } catch (e: Exception) {
        0
    }

    private fun open(context: Context, uri: Uri) =
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

    companion object {
        val loader = BitmapLoader()
    }
}
