/*
 * Turns an EditorBinding into a password field. initPasswordStyle applies the DIN style, refreshes
 * the toggle icon whenever the bound password changes, and makes clearImage switch masking on and
 * off. updateHideIcon picks one of four drawables from the passwordHidden flag and from whether a
 * password is present.
 */
package com.ralrotia.bamboo.component

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.Observable
import com.ralrotia.bamboo.databinding.EditorBinding
import com.ralrotia.bamboo.util.ext.applyDinStyle
import com.tencent.bamboo.R

/**
 * 密码输入控件数字DIN
 */
fun EditorBinding.initPasswordStyle() {
    etInput.applyDinStyle()
    // The callback is registered on the state bound at call time; a state bound later gets no
    // callback.
    editorState?.password?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateHideIcon()
        }
    })
    //  密码内容为空时不可点击状态
    clearImage.setOnClickListener {
        editorState?.let {
            if (it.password.get().isNullOrEmpty()) {
                return@let
            }
            val passwordHidden = it.passwordHidden
            // Swapping transformationMethod can move the cursor, so the selection is saved here
            // and restored afterwards.
            val selectionPosition = etInput.selectionStart
            // The flag is read before it is flipped: true switches to masked text and then becomes
            // false, so false goes with masked input.
            if (passwordHidden) { // 密码隐藏
                etInput.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                etInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            etInput.setSelection(selectionPosition)
            it.passwordHidden = !passwordHidden
            updateHideIcon()
        }
    }
}

/**
 * 根据bean里面数据刷新是否隐藏密码图标
 */
fun EditorBinding.updateHideIcon() {
    val state = editorState
    if (state == null || state.password.get().isNullOrEmpty()) {
        if (state?.passwordHidden == true) { // 密码显示状态
            clearImage.setImageResource(R.drawable.ic_password_show_press)
        } else { // 密码隐藏状态
            clearImage.setImageResource(R.drawable.ic_password_hide_press)
        }
    } else {
        if (state.passwordHidden) { // 密码显示状态
            clearImage.setImageResource(R.drawable.ic_password_show)
        } else { // 密码隐藏状态
            clearImage.setImageResource(R.drawable.ic_password_hide)
        }
    }
}
