/*
 * Holds the payment-password form: an optional old password, a new one and a confirmation. It
 * keeps setEnable true only when every required field is exactly six characters long. A single
 * callback recomputes this whenever any of the three password fields changes.
 */
package com.ralrotia.bamboo.wallet.transaction

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.component.PasswordState

/**
 * 支付密码
 */
data class PasswordBean(
    val hasOldPassword: ObservableField<Boolean> = ObservableField(false),
    val oldPasswordBean: PasswordState = PasswordState(),
    val newPasswordBean: PasswordState = PasswordState(),
    val affirmPasswordBean: PasswordState = PasswordState(),
    val setEnable: ObservableField<Boolean> = ObservableField(false)
) {
    init {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The old password counts as complete when hasOldPassword is false or null.
                // Otherwise it must have length 6.
                val oldPasswordEnable = hasOldPassword.get() != true
                        || oldPasswordBean.password.get()?.length == 6
                // Example: with hasOldPassword true, an old password of "12345", and six-character
                // new and confirm values, the result is false.
                setEnable.set(
                    oldPasswordEnable
                            && newPasswordBean.password.get()?.length == 6
                            && affirmPasswordBean.password.get()?.length == 6
                )
            }
        }
        // The same callback object is registered on all three password fields, so each edit
        // re-evaluates the full condition.
        newPasswordBean.password.addOnPropertyChangedCallback(callback)
        affirmPasswordBean.password.addOnPropertyChangedCallback(callback)
        oldPasswordBean.password.addOnPropertyChangedCallback(callback)
    }
}
