/*
 * Holds the quick-login phone info for a screen and keeps it fresh. startQuickInfoReq fetches the
 * info through QuickLoginManager, caches it and schedules another fetch after the info's
 * overdueTime. getQuickLoginInfo returns the cached value, or waits on a running fetch first.
 * Logging in is handed straight to LoginManager.
 */
package com.ralrotia.groupx.user.quick

import app.login.util.LoginUtils
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.support.launchTask
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.quick.login.QuickLoginManager
import com.ralrotia.groupx.user.quick.login.QuickLoginPhoneInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@HiltViewModel
class QuickLoginViewModel @Inject constructor(
    private val quickLoginManager: QuickLoginManager,
    private val loginManager: LoginManager
) : BaseViewModel() {
    private var quickLoginInfo: QuickLoginPhoneInfo? = null

    /**
     * Returns the cache when set. Otherwise it joins any running fetch and then reads the cache,
     * so the result is null if no fetch was started or none stored a value.
     */
    suspend fun getQuickLoginInfo(): QuickLoginPhoneInfo? {
        quickLoginInfo?.let {
            return@getQuickLoginInfo it
        }
        // Wait for a running request before reading the result
        quickInfoJob?.join()
        return quickLoginInfo
    }

    fun formatPhone(phone: String): String {
        return with(LoginUtils) { phone.getShowPhone() }
    }

    suspend fun quickLogin(phone: String, token: String, extInfo: LoginExtInfo) {
        loginManager.loginQuick(phone, token, extInfo)


    }

    private var quickInfoJob: Job? = null
    fun startQuickInfoReq() {
        // onFinish drops the job reference, so a later getQuickLoginInfo call finds no job to
        // join.
        quickInfoJob = launchTask(onFinish = {
            quickInfoJob = null
        }) {
            val quickInfo = quickLoginManager.getQuickLoginInfo()
            quickLoginInfo = quickInfo
            // Request again once the current info expires
            launchTask {
                delay(quickInfo.overdueTime)
                startQuickInfoReq()
            }
        }
    }
}
