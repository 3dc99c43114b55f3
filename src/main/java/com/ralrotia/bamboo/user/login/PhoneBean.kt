/*
 * Binding data for the phone input screen: observable phone and next-button state, fixed texts and
 * a flag.
 */
package com.ralrotia.bamboo.user.login

import androidx.databinding.ObservableField

data class PhoneBean constructor(val phone: ObservableField<String>,
    val nextEnable: ObservableField<Boolean>,
    val title: String,
    val subTitle: String,
    val canEdit: Boolean
) {
}
