/*
 * Decides whether the home identity tip should show: it is true only for a logged-in user whose
 * wallet is not valid. The check runs once at construction and again on every
 * SelfWalletUpdateEvent. Each check runs in a coroutine started by launchWithToast with
 * toastContext.
 */
package com.ralrotia.bamboo.wallet.hometip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.bamboo.wallet.SelfWalletUpdateEvent
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.ext.launchWithToast
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.manager.UserInfoProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeIdentityVerifyViewModel @Inject constructor(
    private val walletManager: WalletManager,
    private val userInfoProfile: UserInfoProfile,
) : BaseViewModel() {

    /**
     * Holds no value until the first check finishes, and the controller treats that missing value
     * as false.
     */
    private val _floatStatus = MutableLiveData<Boolean>()
    val floatStatus: LiveData<Boolean> = _floatStatus

    init {
        refreshFloatInfo()
        // This view model is passed as the owner when the event observer is registered.
        EventBusUtil.observeEvent(this, SelfWalletUpdateEvent::class) {
            launchWithToast(toastContext = toastContext) {
                updateFloatStatus()
            }
        }
    }

    private fun refreshFloatInfo() {
        launchWithToast(toastContext = toastContext) {
            updateFloatStatus()
        }
    }

    /**
     * A logged-out user gets false without any wallet query. Otherwise the wallet result is
     * inverted, so a valid wallet gives false and an invalid one gives true.
     */
    private suspend fun updateFloatStatus() {
        if (!userInfoProfile.isLoggedIn()) {
            _floatStatus.setValueSafely(false)
            return
        }
        val isValid = walletManager.isWalletValid()
        _floatStatus.setValueSafely(!isValid)
    }
}
