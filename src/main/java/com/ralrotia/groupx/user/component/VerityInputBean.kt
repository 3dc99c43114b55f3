/*
 * Holds one code cell's observable character and enabled flag for data binding.
 */
package com.ralrotia.groupx.user.component

import androidx.databinding.ObservableField

data class VerityInputBean(
    val str:ObservableField<String> = ObservableField(""),
    @get:JvmName("getIsEnable") val isEnable:ObservableField<Boolean> = ObservableField(false)
)
