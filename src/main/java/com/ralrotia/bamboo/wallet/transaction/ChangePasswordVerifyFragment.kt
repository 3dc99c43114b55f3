/*
 * Collects a name and ID number, checks the camera permission, then asks passwordViewModel for a
 * face-verification order and passes its fields to FaceVerifyHelper. On success it stacks
 * TransactionPasswordFragment on top, passing the faceOrder along. Failures are shown in one of
 * two ways. A failed order request shows an error dialog. A failure reported by the verification
 * callback shows a toast.
 */
package com.ralrotia.bamboo.wallet.transaction

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.databinding.ChangePasswordVerifyBinding
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.bamboo.util.ext.getCode
import com.ralrotia.bamboo.util.ext.getFailMsg
import com.ralrotia.bamboo.util.ext.resString
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showKeyboard
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.wallet.FaceVerifyCallback
import com.ralrotia.bamboo.wallet.FaceVerifyHelper
import com.ralrotia.commonutils.NetworkUtil
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 验证人脸区域
 */
@AndroidEntryPoint
class ChangePasswordVerifyFragment : Hilt_ChangePasswordVerifyFragment() {
    /**
     * Both view models are obtained with viewModels(), so they are scoped to this fragment rather
     * than shared with the activity.
     */
    private val userViewModel by viewModels<UserViewModel>()
    private val passwordViewModel by viewModels<NFTTransactionPasswordViewModel>()

    private lateinit var binding: ChangePasswordVerifyBinding

    private val cameraPermission by lazy {
        PermissionHelper(this, Manifest.permission.CAMERA)
    }

    private val transactionBean by lazy { VerifyFormState(userViewModel.getNickname()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ChangePasswordVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.transaction = transactionBean
        binding.titleBar.setMiddleText(getString(R.string.transaction_password_title))
        binding.titleBar.addLeftIcon {
            // If this fragment is the only one in the parent manager, back closes the whole
            // activity; otherwise it pops one back-stack entry.
            if (parentFragmentManager.fragments.size <= 1) {
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
        // Create the camera permission helper while the view is being set up
        cameraPermission
        binding.btnNext.setTimeLimitClickListener {
            launch {
                // Face verification proceeds only when the check returns true; on false the click
                // does nothing further here.
                val hasPermission = cameraPermission.checkPermission(
                    requireContext(),
                    childFragmentManager
                )
                if (hasPermission) {
                    launchFaceVerify()
                }
            }
        }
        // Puts focus in the name field and raises the keyboard as soon as the screen opens.
        launch {
            binding.etName.requestFocus()
            showKeyboard(requireContext(), binding.etName)
        }
    }

    private fun launchFaceVerify() {
        // Exceptions from the order request go to showErrorDialog. Errors reported later through
        // FaceVerifyCallback.onError go to a toast instead.
        launch(loadingContext, onError = { e ->
            showErrorDialog(e)
        }) {
            // A null name or id is sent as an empty string, not rejected here.
            val result = passwordViewModel.requestFaceOrder(
                transactionBean.name.get() ?: "",
                transactionBean.id.get() ?: ""
            )
            // Every nullable field of the order result is passed as an empty string when null, and
            // the uid is converted to text.
            FaceVerifyHelper.startFaceVerify(
                requireActivity(),
                result.faceOrder ?: "",
                result.sign ?: "",
                result.token ?: "",
                userViewModel.getUserInfo().uid.toString(),
                result.nonce ?: "",
                object : FaceVerifyCallback {
                    override fun onSuccess() {
                        launch {
                            // The fragment is added over fl_root rather than replacing this one,
                            // so this screen stays underneath. addToBackStack lets back return
                            // here, and commitAllowingStateLoss lets the commit go through even
                            // after state has been saved.
                            parentFragmentManager
                                .beginTransaction().setCustomAnimations(
                                    R.anim.activity_right_in_animation,
                                    R.anim.right_move_out,
                                    R.anim.activity_right_in_animation,
                                    R.anim.right_move_out
                                )
                                .add(R.id.fl_root, TransactionPasswordFragment().apply {
                                    arguments = Bundle().apply {
                                        // The next fragment receives the order under the key
                                        // "faceOrder", as an empty string if it was null.
                                        putString("faceOrder", result.faceOrder ?: "")
                                    }
                                })
                                .addToBackStack(null)
                                .commitAllowingStateLoss()
                        }
                    }

                    override fun onError(reason: String) {
                        // Only a toast is shown; the user stays on this screen and can retry.
                        ToastUtils.showToast(reason, false)
                    }
                }
            )
        }
    }

    private fun showErrorDialog(e: Exception) {
        // The dialog title is chosen from the exception message. An empty message while online
        // gives the name-or-ID input error, and while offline gives the network error. A non-empty
        // message is replaced by getFailMsg().
        val msg = if (TextUtils.isEmpty(e.message)) {
            if (NetworkUtil.isConnected(context)) {
                resString(R.string.name_or_card_number_input_error)
            } else {
                resString(R.string.identify_verified_network_err)
            }
        } else {
            e.getFailMsg()
        }
        // A null error code is shown as 0 in the content text.
        val dialog = CenterCommonDialog.builder.build(
            title = msg ?: "",
            content = getString(R.string.identify_verified_err_code, e.getCode() ?: 0),
            rightText = getString(R.string.i_know),
            backgroundRes = R.drawable.shape_main_black_8dp,
            titleTextColor = R.color.text_main,
            contentTextColor = R.color.common_dialog_content,
            contentGravity = Gravity.CENTER
        )
        dialog.showSingle(childFragmentManager, "verified_err")
    }
}
