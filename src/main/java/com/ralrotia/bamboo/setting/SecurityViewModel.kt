/*
 * View model whose only action, checkSecurity, suspends while the injected user manager runs
 * logoutDelete(false).
 */
package com.ralrotia.bamboo.setting

import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.groupx.user.manager.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SecurityViewModel @Inject constructor(private val userManager: UserManager, walletManager: WalletManager) : BaseViewModel() {
    suspend fun checkSecurity() {
        userManager.logoutDelete(false)

    }

}
