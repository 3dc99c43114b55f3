/*
 * Persists one user profile in the private SharedPreferences file "last_user_info", with one key
 * per UserInfo field. saveUserInfo writes the whole profile. getUserInfo reads it back only when a
 * positive user id is stored. The single-field getters let UserInfoProfile read one value at a
 * time from processes outside the main one. Every method reopens the file by name, so all of them
 * share the same stored data.
 */
package com.ralrotia.groupx.user.manager

import android.app.Application
import android.content.Context

class UserPrefsStore(private val application: Application) {

    fun getUserInfo(): UserInfo? {
        val sharedPreferences = application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE)
        // The default -1 marks a missing key; a stored 0 or negative id also counts as no profile
        // and returns null.
        return if (sharedPreferences.getLong("user_id", -1L) > 0) {
            val uid = sharedPreferences.getLong("user_id", 0L)
            // Absent string keys become empty strings, so the result never holds nulls.
            val sKey = sharedPreferences.getString("user_key", null) ?: ""
            val imSig = sharedPreferences.getString("user_sig", null) ?: ""
            val phone = sharedPreferences.getString("user_phone_number", null) ?: ""
            val sex = sharedPreferences.getInt("user_gender", 0)
            val headerUrl = sharedPreferences.getString("user_header_url", null) ?: ""
            val nickName = sharedPreferences.getString("user_nick_name", null) ?: ""
            val userName = sharedPreferences.getString("user_name", null) ?: ""
            val signature = sharedPreferences.getString("user_signature", null) ?: ""
            val firstLogin = sharedPreferences.getBoolean("user_first_login", false)
            val resultCode = sharedPreferences.getInt("user_result_code", 0)
            val registerTime = sharedPreferences.getLong("user_register_time", 0L)
            // Arguments are positional, so their order must follow UserInfo's constructor
            // parameters.
            UserInfo(uid, sKey, firstLogin, phone, imSig, nickName, sex, headerUrl, userName, resultCode, signature, registerTime)
        } else {
            null
        }
    }

    /**
     * Keys here must match those read in getUserInfo and in the getters below, or saved values
     * read back as defaults.
     */
    fun saveUserInfo(newUserInfo: UserInfo) {
        val sharedPreferences = application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putLong("user_id", newUserInfo.uid)
        edit.putString("user_key", newUserInfo.sKey)
        edit.putString("user_sig", newUserInfo.imSig)
        edit.putString("user_phone_number", newUserInfo.phone)
        edit.putInt("user_gender", newUserInfo.sex)
        edit.putString("user_header_url", newUserInfo.headerUrl)
        edit.putString("user_nick_name", newUserInfo.nickName)
        edit.putString("user_name", newUserInfo.userName)
        edit.putString("user_signature", newUserInfo.signature)
        edit.putBoolean("user_first_login", newUserInfo.firstLogin)
        edit.putInt("user_result_code", newUserInfo.resultCode)
        edit.putLong("user_register_time", newUserInfo.registerTime)
        // commit() blocks until the write reaches disk, which is why UserInfoProfile calls this on
        // the IO dispatcher.
        edit.commit()
    }

    // Called before every single-field read; currently performs no check.
    private fun ensureInitialized() {
    }

    /**
     * Returns 0 when no id is stored, which UserInfoProfile.isLoggedIn treats as logged out.
     */
    fun getUserId(): Long {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getLong("user_id", 0L)
    }

    /**
     * Each string getter returns an empty string when its key is absent; getGender returns 0.
     */
    fun getUserSig(): String {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getString("user_sig", "") ?: ""
    }

    fun getUserName(): String {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getString("user_name", "") ?: ""
    }

    fun getUserHeaderUrl(): String {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getString("user_header_url", "") ?: ""
    }

    fun getNickName(): String {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getString("user_nick_name", "") ?: ""
    }

    fun getGender(): Int {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getInt("user_gender", 0)
    }

    fun getPhoneNumber(): String {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getString("user_phone_number", "") ?: ""
    }

    /**
     * Reads the value stored under "user_key", which UserInfoProfile exposes as the session key.
     */
    fun getUserKey(): String {
        ensureInitialized()
        return application.getSharedPreferences("last_user_info", Context.MODE_PRIVATE).getString("user_key", "") ?: ""
    }
}
