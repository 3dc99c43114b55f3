/*
 * ViewModel that exposes the receiver-info lookup to the UI by passing the uid-or-address string
 * straight to the injected manager.
 */
package com.ralrotia.bamboo.user.info

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserInfoViewModel @Inject constructor(private val zZUserInfoManager: ZZUserInfoManager) : BaseViewModel() {

    /**
     * Must be called from a coroutine, and any ApiException from the network layer propagates to
     * the caller.
     */
    suspend fun queryUserInfo(uidOrAddress: String) = zZUserInfoManager.getUserInfoByUidOrAddress(uidOrAddress)

}
