/*
 * Holds the current user's profile and serves it to callers in any process. In the main process,
 * reads come from the in-memory userInfo. In other processes, each getter queries
 * UserContentProvider by column name and falls back to UserPrefsStore when the query yields
 * nothing. updateInfo is the only write path: it replaces memory, persists, refreshes the
 * observable cache, then posts a UserInfoChangeEvent.
 */
package com.ralrotia.groupx.user.manager

import android.app.ActivityManager
import android.app.Application
import android.net.Uri
import android.os.Process

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoProfile(private val application: Application) {

    private val prefs = UserPrefsStore(application)
    /**
     * Loaded once from preferences at construction; a default UserInfo is used when no positive
     * uid is stored.
     */
    var userInfo: UserInfo = prefs.getUserInfo() ?: UserInfo()
        /**
         * Renamed on the JVM so this getter does not clash with the getUserInfo() method below.
         */
        @JvmName("currentUserInfo") get
        private set
    /**
     * Declared before the init block so it already exists when init fills it.
     */
    private val cache: UserInfoObserverField = UserInfoObserverField()

    // True when this instance runs in the application's main process.
    private val loggedIn = (application.getSystemService("activity") as? ActivityManager)
        ?.runningAppProcesses
        ?.firstOrNull {
            it.pid == Process.myPid() &&
                application.packageManager.getApplicationInfo(application.packageName, 0).processName == it.processName
        } != null

    init {
        // Seeds the observable fields from the persisted profile so observers see data before any
        // update.
        cacheUserInfo(userInfo)
    }

    /**
     * Outside the main process this skips the provider and reads preferences directly, building a
     * fresh UserInfo each call.
     */
    fun getUserInfo(): UserInfo = if (loggedIn) userInfo.copy() else prefs.getUserInfo() ?: UserInfo()

    fun getCache(): UserInfoObserverField = cache

    private fun cacheUserInfo(newUserInfo: UserInfo) {
        cache.nickName.set(newUserInfo.nickName)
        cache.gender.set(newUserInfo.sex)
        cache.headerUrl.set(newUserInfo.headerUrl)
        cache.signature.set(newUserInfo.signature)
        cache.uid = newUserInfo.uid
        cache.sKey = newUserInfo.sKey
        cache.isFirstLogin = newUserInfo.firstLogin
        cache.phone.set(newUserInfo.phone)
        cache.imSig = newUserInfo.imSig
        cache.code = newUserInfo.resultCode
        cache.userName = newUserInfo.userName
        cache.registerTime = newUserInfo.registerTime
    }

    /**
     * A missing row or a provider value that does not parse as a Long falls through to the stored
     * id.
     */
    fun getUserId(): Long = if (loggedIn) userInfo.uid else queryProvider("user_id")?.toLongOrNull() ?: prefs.getUserId()

    fun getSessionKey(): String = if (loggedIn) userInfo.sKey else queryProvider("s_key") ?: prefs.getUserKey()

    fun getUserSig(): String = if (loggedIn) userInfo.imSig else queryProvider("user_sig") ?: prefs.getUserSig()

    fun getPhoneNumber(): String = if (loggedIn) userInfo.phone else queryProvider("user_phone_number") ?: prefs.getPhoneNumber()

    fun getUserName(): String = if (loggedIn) userInfo.userName else queryProvider("user_name") ?: prefs.getUserName()

    fun getNickName(): String = if (loggedIn) userInfo.nickName else queryProvider("user_nick_name") ?: prefs.getNickName()

    fun getGender(): Int = if (loggedIn) userInfo.sex else queryProvider("user_gender")?.toIntOrNull() ?: prefs.getGender()

    fun getUserHeader(): String = if (loggedIn) userInfo.headerUrl else queryProvider("user_header_url") ?: prefs.getUserHeaderUrl()

    /**
     * Only a positive id counts, so an id of 0 or -1 gives false.
     */
    fun isLoggedIn(): Boolean = getUserId() > 0

    // Property forms, as most callers read them.
    val userId: Long @JvmName("userIdValue") get() = getUserId()

    val isLoggedIn: Boolean @JvmName("isLoggedInValue") get() = isLoggedIn()

    suspend fun clearUserInfo() {
        updateInfo(UserInfo())
    }

    suspend fun updateInfo(newUserInfo: UserInfo) {
        // Memory is set first, so main-process reads see the new profile while the disk write is
        // suspended.
        userInfo = newUserInfo.copy()
        withContext(Dispatchers.IO) {
            // commit() writes synchronously, so it runs on the IO dispatcher and this function
            // resumes after the write.
            prefs.saveUserInfo(newUserInfo)
        }
        cacheUserInfo(newUserInfo)
        LiveEventBus.get<Any>(UserInfoChangeEvent::class.qualifiedName!!).post(UserInfoChangeEvent(newUserInfo))
    }

    private fun queryProvider(fieldName: String): String? {
        return try {
            val queryResult = application.contentResolver.query(
                Uri.parse(UserContentProvider.getAuthority(application)),
                arrayOf(fieldName),
                null,
                null,
                null
            )
            // Only the first row's first column is read; a null cursor or an empty result yields
            // null.
            val value = if (queryResult != null && queryResult.moveToNext()) {
                queryResult.getString(0)
            } else {
                null
            }
            queryResult?.close()
            value
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
