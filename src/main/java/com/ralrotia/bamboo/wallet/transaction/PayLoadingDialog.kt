package com.ralrotia.bamboo.wallet.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrotia.bamboo.databinding.DialogPayLoadingBinding
import com.ralrotia.core_lib.CoreBaseDialogFragment

/**
 * Shown while a payment request runs; the caller dismisses it.
 */
class PayLoadingDialog : CoreBaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogPayLoadingBinding.inflate(inflater, container, false).root
}
