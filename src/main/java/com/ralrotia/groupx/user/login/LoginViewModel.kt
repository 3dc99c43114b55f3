/*
 * Exposes login-state checking and logout as suspend calls that both call LoginManager.logout with
 * false.
 */
package com.ralrotia.groupx.user.login

import android.app.Application
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    application: Application,
    private val loginManager: LoginManager
) : BaseViewModel() {
    suspend fun checkLoginState() {
        // Both entry points share this call, so changing it also changes the settings logout.
        loginManager.logout(false)
    }

    /** The settings page's logout: the same sign-out. */
    suspend fun onLogout() = checkLoginState()
}
