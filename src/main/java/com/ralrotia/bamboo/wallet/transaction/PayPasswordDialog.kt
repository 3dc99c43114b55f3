/*
 * A dialog fragment collects a payment password in an input view and passes the finished password
 * to a callback that its caller sets. Its base class injects it on attach. onCreateView fills
 * binding and onViewCreated wires the listeners, so binding must not be read before onCreateView
 * has run.
 */
package com.ralrotia.bamboo.wallet.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrotia.bamboo.databinding.PayPasswordDialogBinding
import com.ralrotia.groupx.usermodule.BR
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the six-digit payment password; the last digit closes the dialog and hands the
 * password to the callback.
 */
@AndroidEntryPoint
class PayPasswordDialog : Hilt_PayPasswordDialog() {
    private lateinit var binding: PayPasswordDialogBinding
    /**
     * This stays null until setPasswordCallback runs, so a finished entry with no callback only
     * closes the dialog.
     */
    private var passwordCallback: ((String) -> Unit)? = null

    fun setPasswordCallback(callback: (String) -> Unit) {
        passwordCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayPasswordDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImage.setOnClickListener { dismiss() }
        binding.verityInputView.setup(dataBindingVariableId = BR.bean)
        // dismiss is called before the callback, so the caller's handler runs after the dialog has
        // been asked to close.
        binding.verityInputView.onFinishCallback = { password ->
            dismiss()
            passwordCallback?.invoke(password)
        }
    }
}
