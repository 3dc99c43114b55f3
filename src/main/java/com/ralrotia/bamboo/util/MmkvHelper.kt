/*
 * Wraps the default MMKV instance with typed get and put calls. When perUser is true, it suffixes
 * each key with the current uid so that every user keeps separate values. If defaultMMKV returns
 * null, reads give the default and writes are skipped.
 */
package com.ralrotia.bamboo.util

import com.ralrotia.groupx.user.manager.uid
import com.tencent.mmkv.MMKV

object MmkvHelper {
    /**
     * @param perUser 是否需要区分用户
     */
    fun getBoolean(key: String, perUser: Boolean = false, defaultValue: Boolean = false): Boolean {
        return MMKV.defaultMMKV()?.decodeBool(buildKey(key, perUser), defaultValue) ?: defaultValue
    }

    fun buildKey(key: String, perUser: Boolean): String {
        // For example, key "guide_shown" with uid 42 becomes "guide_shown_42". The same perUser
        // flag must be used on read and write, or the value is missed.
        return if (perUser) key + "_" + uid else key
    }

    fun getLong(key: String, perUser: Boolean): Long {
        // There is no default parameter here, so a missing key always reads as 0.
        return MMKV.defaultMMKV()?.decodeLong(buildKey(key, perUser), 0) ?: 0
    }

    fun getString(key: String, perUser: Boolean = false): String {
        return MMKV.defaultMMKV()?.decodeString(buildKey(key, perUser), "") ?: ""
    }

    fun putLong(key: String, value: Long, perUser: Boolean) {
        MMKV.defaultMMKV()?.encode(buildKey(key, perUser), value)
    }

    fun putString(key: String, value: String, perUser: Boolean = false) {
        MMKV.defaultMMKV()?.encode(buildKey(key, perUser), value)
    }

    fun putBoolean(key: String, value: Boolean, perUser: Boolean = false) {
        MMKV.defaultMMKV()?.encode(buildKey(key, perUser), value)
    }
}
