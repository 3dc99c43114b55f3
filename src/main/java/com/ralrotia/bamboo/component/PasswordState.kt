/*
 * Holds the observable hint and password text, plus the flag that initPasswordStyle toggles to
 * switch masking.
 */
package com.ralrotia.bamboo.component

import androidx.databinding.ObservableField

class PasswordState(
        val hint: ObservableField<String> = ObservableField(),
        val password: ObservableField<String> = ObservableField(),
        // 密码是否明文显示
        var passwordHidden: Boolean = false // 默认密码隐藏
)
