/*
 * Reports a fixed build version and stores it in MMKV under one key, so the last saved version can
 * be read back later.
 */
package com.ralrotia.bamboo.upgrade

import com.ralrotia.bamboo.util.MmkvHelper

object AppVersionHelper {
    val instance: AppVersionHelper
        get() = this

    fun saveLastVersion() {
        MmkvHelper.putString("app_last_version", getBuildVersion())
    }

    fun getLastVersion() : String {
        return MmkvHelper.getString("app_last_version")
    }

    fun getVersionName(): String {
        // Strips the build suffix, so "1.5.6.1283" becomes "1.5.6".
        return "1.5.6.1283".replace(".1283", "")
    }

    fun getBuildVersion(): String {
        return "1.5.6.1283"
    }
}
