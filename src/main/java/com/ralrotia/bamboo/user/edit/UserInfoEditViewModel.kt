/*
 * Holds the editable avatar URL and nickname for data binding, fills them from the current
 * profile, and writes them back through UserManager. A callback on nickName keeps saveEnabled in
 * step with whether the nickname is empty.
 */
package com.ralrotia.bamboo.user.edit

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserInfoEditViewModel @Inject constructor(
    private val userManager: UserManager,
    private val userInfoProfile: UserInfoProfile
) : BaseViewModel() {
    //头像
    val header = ObservableField("")

    //昵称
    val nickName = ObservableField("")

    //是否可以保存
    val saveEnabled = ObservableField(false)

    private val nickNameCallback =
        object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateSaveEnabled()
            }
        }

    init {
        // The callback is registered before the fields are filled, so setting the initial nickname
        // already computes saveEnabled.
        nickName.addOnPropertyChangedCallback(nickNameCallback)

        userInfoProfile.userInfo.let {
            header.set(it.headerUrl)
            nickName.set(it.nickName)
        }
    }

    private fun updateSaveEnabled() {
        // A null or empty nickname disables saving, and any other text enables it.
        saveEnabled.set(!nickName.get().isNullOrEmpty())
    }

    suspend fun saveUserInfo() {
        // A null nickname skips the save, while a null avatar is sent as an empty string.
        val nick = nickName.get() ?: return
        val headUrl = header.get() ?: ""
        // All other profile fields are kept by copying the current userInfo.
        userManager.updateUserInfo(userInfoProfile.userInfo.copy(nickName = nick, headerUrl = headUrl))
    }
}
