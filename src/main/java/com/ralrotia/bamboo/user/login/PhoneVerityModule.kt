/*
 * Builds the phone verification-code screen for a host page and drives it through
 * LoginVerityCodeViewModel. It inflates a data-bound layout and reads the phone number from saved
 * state or the page arguments. On first creation it sends a code, then wires the back, resend and
 * code-input callbacks. When input completes, the phone and entered code go to finishAction. The
 * host should call saveState so the phone survives recreation.
 */
package com.ralrotia.bamboo.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.databinding.LoginVerityCodeBinding
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.core_lib.ext.coroutine.launch
import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel
import com.ralrotia.groupx.usermodule.BR
import com.tencent.bamboo.R
import kotlinx.coroutines.yield

class PhoneVerityModule(
    val fragment: ReportablePage,
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
    backAction: () -> Unit,
    val finishAction: (String,String) -> Unit
) {
    /**
     * Scoped to the fragment, so the view model outlives this module and is shared with anything
     * else using the same fragment scope.
     */
    private val viewModel: LoginVerityCodeViewModel by fragment.viewModels()
    private val binding: LoginVerityCodeBinding = DataBindingUtil.inflate<LoginVerityCodeBinding>(
        inflater,
        R.layout.fragment_phone_verity,
        container,
        false
    ).apply {
        viewModel = this@PhoneVerityModule.viewModel
    }

    val rootView: View
        get() = binding.root

    private var phone = ""

    init {
        // Saved state wins over arguments; both use the "phone" key that saveState writes.
        val args = savedInstanceState ?: fragment.arguments
        phone = args?.getString("phone")?:""

        if(phone.isEmpty()){
            // With no phone number the whole activity is closed rather than showing an empty
            // screen.
            fragment.requireActivity().finish()
        } else {
            if (savedInstanceState == null) {
                // 发送验证码
                fragment.launch(fragment.toastContext) {
                    viewModel.sendCode(phone)
                }
            } else {
                // On restore no new code is sent; the view model's countdown is ended instead.
                viewModel.onCountdownFinished()
            }

            binding.titleBar.addLeftIcon {
                backAction()
            }

            // Resend uses the same phone read at init.
            binding.tvVerityBottomTip.setTimeLimitClickListener{
                fragment.launch(fragment.toastContext){
                    viewModel.sendCode(phone)
                }
            }

            binding.tvVerityPhone.text = fragment.getString( R.string.login_verity_phone, phone)

            binding.verityInput.setup(dataBindingVariableId = BR.bean)

            binding.verityInput.onFinishCallback = {
                finishAction(phone,it)
            }

            fragment.launch {
                // Suspending once lets the rest of init finish before the keyboard is requested.
                yield()
                binding.verityInput.showKeyboard()
            }
        }
    }

    fun saveState(outState: Bundle){
        outState.putString("phone",phone)
    }

    fun reset(){
        binding.verityInput.clearInput()
    }
}
