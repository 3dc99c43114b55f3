/*
 * Bottom-sheet dialog that shows compliance text with a confirm and a cancel button. Callers fill
 * state and set enterAction before it is shown. onViewCreated binds the layout to state, so
 * changes to its observable fields update the text.
 */
package com.ralrotia.bamboo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrotia.bamboo.databinding.DialogSimpleComplianceAuthorizationBinding
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.core_lib.CoreBaseBottomSheetDialog

//合规弹框
open class ComplianceDialogFragment : CoreBaseBottomSheetDialog() {

    val state: DialogTextState = DialogTextState()
    var enterAction: (() -> Unit)? = null
    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    protected lateinit var binding: DialogSimpleComplianceAuthorizationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSimpleComplianceAuthorizationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setComplianceInfo(state)

        //确定
        binding.tvEnter.setTimeLimitClickListener {
            // Confirm does not dismiss the dialog itself, so enterAction decides whether it
            // closes.
            enterAction?.invoke()
        }
        //关闭
        binding.tvCancel.setTimeLimitClickListener {
            dismiss()
        }
    }
}
