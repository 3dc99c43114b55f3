/*
 * Holds the shared state of the phone change flow: a loading flag exposed as read-only LiveData
 * and the new phone number in an ObservableField. Its suspend methods pass phone checks and the
 * phone update to UserPhoneManager.
 */
package com.ralrotia.bamboo.user.phone

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserPhoneChangeViewModel @Inject constructor(
    private val userPhoneManager: UserPhoneManager
) : BaseViewModel() {
    /**
     * Only hideLoading and showLoading write this, through setValueSafely. Observers see the
     * read-only loading.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * 停止loading的接口
     */
    fun hideLoading() {
        _loading.setValueSafely(false)
    }

    /**
     * 显示loading的接口
     */
    fun showLoading() {
        _loading.setValueSafely(true)
    }

    // 新手机号码
    val newPhoneObserver = ObservableField<String>("")

    /**
     * 携带手机号码和验证码进行校验
     */
    suspend fun verifyAndChangePhone(phone: String, code: String) {
        // Returns no value, so callers learn of a failed check only if this call throws.
        userPhoneManager.checkUserPhoneIdentifyCode(phone, code)
    }

    /**
     * 验证手机号是否存在
     */
    suspend fun checkPhoneExists(phone: String): Boolean {
        return userPhoneManager.checkPhoneExist(phone)
    }


    suspend fun updatePhone(): Boolean {
        // A null field value is sent as an empty string.
        val phone = newPhoneObserver.get() ?: ""
        // True only when the result of changeUserPhone reports isSuccess.
        return userPhoneManager.changeUserPhone(phone).isSuccess
    }
}
