/*
 * Shows the check of the current phone number during a phone change and passes its result to the
 * shared UserPhoneChangeViewModel. PhoneVerityModule builds the view and, when the user submits a
 * phone and code, a coroutine on uiContext calls verifyAndChangePhone and then showLoading. If
 * that block fails, the onError handler resets the module's verification UI. The back action only
 * clears the loading flag.
 */
package com.ralrotia.bamboo.user.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.user.login.PhoneVerityModule
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.core_lib.ext.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint

/**
 * 更换手机号，校验当前手机号的Fragment
 */
@AndroidEntryPoint
class ChangePhoneVerityFragment : Hilt_UserPhoneFragment() {
    private lateinit var phoneVerityModule: PhoneVerityModule
    /**
     * The view model comes from the host activity, so this fragment shares the loading flag and
     * phone state with the activity and its other fragments.
     */
    private val viewModel by lazy {
        ViewModelUtils.getViewModel(requireActivity(), UserPhoneChangeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        phoneVerityModule = PhoneVerityModule(this,
            inflater,
            container,
            savedInstanceState,
            backAction = {
                viewModel.hideLoading()
            }
        ) { phone, code ->
            launch(uiContext, onError = {
                // 重置手机号验证UI
                phoneVerityModule.reset()
            }) {
                viewModel.verifyAndChangePhone(phone, code)
                // This runs only when verifyAndChangePhone returns normally, so a failed check
                // leaves loading off and goes to the onError reset instead.
                viewModel.showLoading()
            }
        }
        return phoneVerityModule.rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // phoneVerityModule is lateinit and set in onCreateView; before that, the phone from the
        // arguments is saved in its place.
        if (::phoneVerityModule.isInitialized) {
            phoneVerityModule.saveState(outState)
        } else {
            outState.putString(KEY_PHONE, arguments?.getString(KEY_PHONE))
        }
    }

    companion object {
        private const val KEY_PHONE = "phone"

        /**
         * The phone is put under KEY_PHONE, which onSaveInstanceState copies back before the
         * module exists.
         */
        fun newInstance(phone: String): Fragment = ChangePhoneVerityFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PHONE, phone)
            }
        }
    }
}
