/*
 * Hilt view model that lets the protocol dialog's agree button reach the injected
 * UserProtocolManager.
 */
package com.ralrotia.bamboo.user.protocol

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserProtocolViewModel @Inject constructor(
    private val userProtocolManager: UserProtocolManager
) : BaseViewModel() {
    fun agreeProtocol() {
        userProtocolManager.agree()
    }
}
