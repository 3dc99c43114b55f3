/*
 * Computes MD5 digests of files, strings and byte arrays as lowercase hex strings. One
 * MessageDigest is created when the object initialises and is reused by every call. fileMd5 and
 * bytesMd5 are synchronized so that updates to that shared instance do not interleave, and calling
 * digest() resets it after each hash. If MD5 is unavailable, the digest stays null and these
 * methods return an empty string.
 */
package com.ralrotia.bamboo.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Hasher {
    private val HEX_DIGITS = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f")
    private var digest : MessageDigest? = null

    init {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (e : NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }

    fun byteToHex(b: Byte): String {
        var n = b.toInt()
        // Maps the signed byte into 0 to 255, so -1 becomes 255, which splits into 15 and 15 and
        // gives "ff".
        if (n < 0) n += 256
        val d = n / 16
        val e = n % 16
        return (HEX_DIGITS[d] + HEX_DIGITS[e])
    }

    fun toHexString(bytes: ByteArray, start : Int = 0, len : Int = bytes.size): String {
        val stringBuilder = StringBuilder()
        // Covers indices from start up to start+len, exclusive, and the defaults cover the whole
        // array; a range past the end of the array throws.
        val end = start + len
        var i = start
        while (i < end) {
            stringBuilder.append(byteToHex(b = bytes[i]))
            i++
        }
        return stringBuilder.toString()
    }

    fun verifyFileMd5(file: File, md5: String?): Boolean {
        // The comparison ignores case, so an uppercase expected value still matches, and a null
        // expected value gives false.
        return fileMd5(file).equals(other = md5, ignoreCase = true)
    }

    @Synchronized
    fun fileMd5(file: File): String {
        var md5 = ""
        var fileInputStream: FileInputStream? = null
        var channel: FileChannel? = null
        try {
            fileInputStream = FileInputStream(file)
            channel = fileInputStream.channel
            // The whole file is memory-mapped read-only and passed to the digest in a single
            // update.
            val byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, file.length())
            // With a null digest the method returns "" at once, and the finally block still closes
            // the stream and the channel; an IOException also leaves the result as "".
            md5 = digest?.run {
                update(byteBuffer)
                digest()?.run {
                    toHexString(this)
                }
            } ?: return ""
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                channel?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return md5
    }

    fun stringMd5(sourceStr: String): String {
        return bytesMd5(sourceStr.toByteArray())
    }

    @Synchronized
    fun bytesMd5(data : ByteArray?) : String {
        return digest?.run {
            update(data)
            digest()?.run {
                toHexString(this)
            }
        } ?: ""
    }
}
