/*
 * Observable login-in-progress flag, title and phone text bound to login UI.
 */
package com.ralrotia.bamboo.user.login

import androidx.databinding.ObservableField

data class QuickLoginState(
    @get:JvmName("getIsLoginIng") val isLoginIng: ObservableField<Boolean>,
    val showTitle: ObservableField<String?>,
    val showPhone: ObservableField<String?>
)
