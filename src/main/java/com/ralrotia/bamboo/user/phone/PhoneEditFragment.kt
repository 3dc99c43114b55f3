/*
 * Lets the user enter a phone number, driven by a PhoneEditData read from saved state or
 * arguments. Its fields configure PhoneModule. When a phone is submitted, a coroutine on uiContext
 * checks whether the number already exists if it is a new phone, then stores it in the shared view
 * model and shows loading. The data is saved again in onSaveInstanceState. Without data, the view
 * is built with defaults and the activity is finished in onViewCreated.
 */
package com.ralrotia.bamboo.user.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.user.login.PhoneModule
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.core_lib.ext.coroutine.launch
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
/**
 * 设置新手机，校验该新手机是否可用
 */
class PhoneEditFragment : Hilt_UserProtocolFragment() {
    private var phoneEditData: PhoneEditData? = null
    private val viewModel by lazy {
        ViewModelUtils.getViewModel(requireActivity(), UserPhoneChangeViewModel::class.java)
    }
    private lateinit var phoneModule: PhoneModule

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Saved state wins over arguments, so after recreation the copy written in
        // onSaveInstanceState is used.
        val bundle = savedInstanceState ?: arguments
        phoneEditData = bundle?.getParcelable(KEY_PHONE_DATA)

        // When no data is found, these defaults apply: empty title, subtitle and phone, not
        // editable and no protocol.
        val title = phoneEditData?.title ?: ""
        val subTitle = phoneEditData?.subTitle ?: ""
        val canEdit = phoneEditData?.canEdit ?: false
        val initPhone = phoneEditData?.initPhone ?: ""
        val needProtocol = phoneEditData?.needProtocol ?: false
        phoneModule = PhoneModule(this,
            initPhone,
            canEdit,
            title,
            subTitle,
            inflater,
            container,
            needProtocol,
            R.drawable.ic_icon_back,
            {
                viewModel.hideLoading()
            }
        ) { phone ->
            launch(uiContext) {
                // For a new phone, an existing number shows a toast and stops there, with no
                // loading and no stored phone. Any other case just shows loading.
                if (phoneEditData?.isNewPhone == true) {
                    if (viewModel.checkPhoneExists(phone)) {
                        ToastPoster.showToast(getString(R.string.identify_verified_phone_exist))
                    } else {
                        // updatePhone in the view model later reads the number stored here.
                        viewModel.newPhoneObserver.set(phone)
                        viewModel.showLoading()
                    }
                } else {
                    viewModel.showLoading()
                }
            }
        }

        return phoneModule.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        phoneEditData?.let {
            outState.putParcelable(KEY_PHONE_DATA, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was already built with defaults, but a missing PhoneEditData ends the whole
        // activity here.
        if (phoneEditData == null) {
            requireActivity().finish()
        }
    }

    companion object {
        private const val KEY_PHONE_DATA = "phone_data"

        fun newInstance(data: PhoneEditData): Fragment = PhoneEditFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_PHONE_DATA, data)
            }
        }
    }
}
