package com.ralrotia.bamboo.util

import java.io.File

/**
 * Names a downloaded file after its URL (the URL's MD5), and checks a file's MD5.
 */
object UrlNameMapper {
    fun toFileName(url: String): String = Md5Hasher.stringMd5(url)

    fun getFileName(url: String): String = toFileName(url)

    fun verifyMd5(file: File, md5: String?): Boolean = Md5Hasher.verifyFileMd5(file, md5)
}
