/*
 * Re-checks login state on its activity whenever an account-abnormal event reaches it, ignoring
 * the event's content, including null.
 */
package com.ralrotia.bamboo.interceptor

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.ralrotia.bamboo.util.ext.AccountAbnormalEvent
import com.ralrotia.core_lib.coroutine.launchActivityWithDefaults
import com.ralrotia.core_lib.coroutine.resolveUiContext
import com.ralrotia.groupx.user.login.LoginViewModel

internal class AccountRefreshObserver(
    private val activity: AppCompatActivity,
    private val accountLazy: Lazy<LoginViewModel>
) : Observer<AccountAbnormalEvent?> {
    override fun onChanged(t: AccountAbnormalEvent?) {
        activity.launchActivityWithDefaults(activity.resolveUiContext()) {
            // Reading value here creates the activity-scoped LoginViewModel on first use.
            accountLazy.value.checkLoginState()
        }
    }
}
