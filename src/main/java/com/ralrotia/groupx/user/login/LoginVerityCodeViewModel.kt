/*
 * Drives the verification-code screen: sendCode starts a 60-second countdown and requests a code
 * through LoginManager, while verifyCode logs in with the entered code. canResend blocks repeat
 * sends until the countdown ends, and countdownText shows the remaining seconds or the resend
 * prompt.
 */
package com.ralrotia.groupx.user.login

import androidx.databinding.ObservableField
import com.ralrotia.commonutils.ResourceUtils
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.ext.coroutine.launch
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.usermodule.StringResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * @description:验证码界面：内部管理登陆
 */
@HiltViewModel
class LoginVerityCodeViewModel @Inject constructor(
    private val loginManager: LoginManager
) : BaseViewModel() {
    val countdownText = ObservableField(ResourceUtils.getString(StringResources.getCodeText))
    private val canResend = ObservableField(true)
    private var countdownJob: Job? = null

    private fun resetCountdown() {
        canResend.set(false)

        // Cancelling the old job keeps a single loop writing countdownText.
        countdownJob?.cancel()
        countdownJob = launch {
            // Sixty ticks, from 59 down to 0, one second apart, before a resend is allowed again.
            for (i in 59 downTo 0) {
                countdownText.set(ResourceUtils.getFormattedString(StringResources.countdownFormat, i))
                delay(1000)
            }
            onCountdownFinished()
        }
    }

    fun onCountdownFinished() {
        canResend.set(true)
        countdownText.set(ResourceUtils.getString(StringResources.resendText))
    }

    suspend fun sendCode(phone: String) {
        if (canResend.get() == false) {
            return
        }
        // The countdown starts before the request, so it runs even if requestSKey throws.
        resetCountdown()
        loginManager.requestSKey(phone)
    }

    suspend fun verifyCode(phone: String, code: String,loginExtInfo: LoginExtInfo) {
        loginManager.loginWithCode(phone,code,loginExtInfo)
    }
}
