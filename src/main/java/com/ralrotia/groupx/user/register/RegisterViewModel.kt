/*
 * Keeps a register form's username and phone number in observable fields, seeded from the stored
 * user info, and keeps canRegister in step with whether the phone number is non-empty.
 */
package com.ralrotia.groupx.user.register

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.register.model.RegisterManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterViewModel @Inject constructor(registerManager: RegisterManager,private val userInfoProfile: UserInfoProfile) :
    BaseViewModel() {

    private val username = ObservableField<String>("")

    private val phoneNumber = ObservableField<String>("")

    // 是否可以注册
    private val canRegister = ObservableField<Boolean>(false)

    private val fieldChangedCallback = object :Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            updateCanRegister()
        }
    }

    init {
        // Attached before the fields are seeded, so setting the stored phone number below already
        // runs updateCanRegister.
        phoneNumber.addOnPropertyChangedCallback(fieldChangedCallback)

        val info = userInfoProfile.getUserInfo()
        username.set(info.userName)
        phoneNumber.set(info.phone)
    }

    private fun updateCanRegister() {
        // A null or empty phone gives false; only the phone number decides, the username is not
        // checked.
        val canLogin = phoneNumber.get()?.isNotEmpty() == true
        canRegister.set(canLogin)
    }
}
