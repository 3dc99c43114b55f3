/*
 * Lets the user redeem an exchange code on a reused settings-detail layout. Typing enables the
 * button and resizes the text. A click runs the exchange in a loading coroutine that goes through
 * the ViewModel to GoodsExchangeManager, reports analytics, and shows a success dialog, or an
 * error dialog for an ApiException. A keyboard listener raises the icon while the keyboard is
 * visible. The binding is set in onCreateView and must exist before onViewCreated and the
 * listeners touch it.
 */
package com.ralrotia.bamboo.goods.exchange

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.databinding.EditTitleBarBinding
import com.ralrotia.bamboo.util.KeyboardVisibilityHelper
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getErrMsg
import com.ralrotia.bamboo.util.ext.pxToSp
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.core_lib.loading.coroutine.launchWithLoading
import app.net.ApiException
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsExchangeFragment : HiltExchangeFragment() {
    private lateinit var binding: EditTitleBarBinding

    private val viewModel: GoodsExchangeViewModel by viewModels()

    private fun finishActivity() {
        requireActivity().finish()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates the generic settings-detail layout; onViewCreated then swaps in the exchange
        // icon and texts, and shows an editable field instead of the read-only content.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting_detail,
            container,
            false
        )

        // Shifts the icon up by the keyboard height while the keyboard is shown and back when it
        // is hidden. The flag drops repeated callbacks so the offset is applied only once. For
        // example, a margin of 300 with a 200 keyboard becomes 100, then returns to 300.
        KeyboardVisibilityHelper.addKeyboardListener(container, object :
            KeyboardVisibilityHelper.KeyboardListener {
            private var marginOffset = 0
            private var isKeyboardShown = false

            override fun onKeyboardShown(height: Int) {
                if (isKeyboardShown) {
                    return
                }
                isKeyboardShown = true
                // Stored because onKeyboardHidden receives no height and must undo exactly what
                // was subtracted here.
                marginOffset = height
                val params = binding.ivSettingDetailIcon.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin -= marginOffset
                binding.ivSettingDetailIcon.layoutParams = params
            }

            override fun onKeyboardHidden() {
                if (!isKeyboardShown) {
                    return
                }
                isKeyboardShown = false
                val params = binding.ivSettingDetailIcon.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin += marginOffset
                binding.ivSettingDetailIcon.layoutParams = params
            }
        })
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon closes the whole host activity, not just this fragment.
        binding.titleBar.addLeftIcon(click = object : View.OnClickListener {
            override fun onClick(v: View?) {
                finishActivity()
            }
        })
        binding.ivSettingDetailIcon.setImageResource(R.drawable.ic_setting_exchange)
        binding.tipText.setText(R.string.settings_exchange_code)
        binding.tvSettingDetailButton.setText(R.string.settings_exchange_button)
        binding.tvSettingDetailButton.setTextColor(getColor(R.color.black))
        binding.tvSettingDetailButton.setBackgroundResource(R.drawable.bg_setting_detail_button)
        // Starts disabled; afterTextChanged enables it once the field holds any character.
        binding.tvSettingDetailButton.isEnabled = false
        binding.tvSettingDetailContent.visibility = View.GONE
        binding.etSettingDetailContent.visibility = View.VISIBLE
        binding.etSettingDetailContent.setHint(R.string.settings_exchange_hint)
        binding.etSettingDetailContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recomputed on every edit: an empty field gets 16 sp text and a disabled button,
            // while any non-empty text, even spaces, gets 32 sp text and an enabled button.
            override fun afterTextChanged(s: Editable?) {
                binding.etSettingDetailContent.let {
                    val isEmpty = it.text.isEmpty()
                    val textSize = if (isEmpty) 16 else 32
                    it.textSize = textSize.toFloat()
                    binding.tvSettingDetailButton.isEnabled = !isEmpty
                }
            }

        })

        //兑换码兑换
        binding.tvSettingDetailButton.setTimeLimitClickListener {
            val exchangeCode = binding.etSettingDetailContent.text.toString()
            // An empty code sends no request.
            if (exchangeCode.isNotEmpty()) {
                // onStart reports the click. block awaits the exchange and, on success, reports
                // the code with its spu and sku ids before showing the success dialog with the sku
                // preview. onError shows a dialog only for ApiException, so other failures show
                // nothing here.
                this@GoodsExchangeFragment.launchWithLoading(withLoading = loadingContext, onError = {
                    if (it is ApiException) {
                        // The dialog text comes from the exception via getErrMsg, with a single
                        // acknowledge button.
                        CenterCommonDialog.build(content = it.getErrMsg(),
                            rightText = getString(R.string.i_know),
                            backgroundRes = R.drawable.shape_main_black_8dp,
                            rightTextColor = R.color.text_main
                        ).showDialog(parentFragmentManager)
                    }
                }, onStart = {
                    ReportProxy.reportEvent("coupon_code_click", emptyMap())
                }, block = {
                    val info = viewModel.exchangeByCode(exchangeCode)
                    ReportProxy.reportEvent(
                        "coupon_code_verify_success",
                        mapOf(
                            "code" to exchangeCode,
                            "spu_id" to info.goodsId.toString(),
                            "sku_id" to info.skuId.toString()
                        )
                    )
                    val title =  getString(R.string.goods_exchange_success)
                    GoodsExchangeSuccessDialog.newInstance(GoodsExchangeSuccessViewData(title = title, previewUrl = info.skuPreviewUrl, productType = "CodeExchange")).showDialog(parentFragmentManager)
                })
            }
        }
    }
}
