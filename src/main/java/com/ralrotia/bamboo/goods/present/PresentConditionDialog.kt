/*
 * Shows a dialog saying a present condition is not met. The rule text includes the view model's
 * limitDay and has a clickable part that opens a web page through the view model and then closes
 * the dialog. The layout is inflated in onCreateView and wired in onViewCreated, so binding is set
 * before it is used.
 */
package com.ralrotia.bamboo.goods.present

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.databinding.DialogPresentConditionDissatisfyBinding
import com.ralrotia.bamboo.util.ext.addClickableSpan
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PresentConditionDialog : Hilt_PresentConditionDialog() {
    private lateinit var binding: DialogPresentConditionDissatisfyBinding
    /**
     * viewModels() scopes this view model to this dialog, so limitDay comes from the dialog's own
     * instance rather than one shared with the host.
     */
    private val viewModel: NFTPresentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPresentConditionDissatisfyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeIcon.setOnClickListener { dismiss() }

        // Without LinkMovementMethod, the clickable span set on tvRule below would not react to
        // taps.
        binding.tvRule.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRule.text = SpannableStringBuilder(
            getFormattedString(R.string.present_nft_condition_dissatisfy_content, viewModel.limitDay)
        ).apply {
            addClickableSpan(
                com.ralrotia.bamboo.util.ext.getString(R.string.present_nft_condition_dissatisfy_rule),
                getColor(R.color.text_describe),
            ) {
                viewModel.openWebPage()
                dismiss()
            }
        }
    }
}
