/*
 * Pairs two observable strings that the privacy dialog's layout binds as its header and name.
 */
package com.ralrotia.bamboo.setting

import androidx.databinding.ObservableField

data class PrivacyReqBean(
    val header: ObservableField<String>,
    val name: ObservableField<String>
)
