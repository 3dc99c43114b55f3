/*
 * Describes an app to install; the local file name is derived once, lazily, from the download URL.
 */
package com.ralrotia.bamboo.install

import com.ralrotia.bamboo.util.UrlNameMapper

data class InstallAppConfig(
    val packageName: String,
    val downloadUrl: String,
    val md5: String
) {
    val fileName: String by lazy {
        UrlNameMapper.toFileName(downloadUrl)
    }
}
