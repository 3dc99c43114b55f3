/*
 * Lets the user either set a first transaction password or change an existing one, using three
 * bound input fields (old, new and confirm). onViewCreated reads a face order from saved state or
 * arguments. Without one, it asks the view model whether a password exists and picks the change or
 * set layout. With one, it goes straight to the set layout. setPassword reads the shared
 * PasswordBean, validates it, calls the matching view-model method and then finishes the host
 * activity.
 */
package com.ralrotia.bamboo.wallet.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.ralrotia.bamboo.component.initPasswordStyle
import com.ralrotia.bamboo.databinding.FragmentTransactionPasswordBinding
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showKeyboard
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.core_lib.coroutine.ext.launch
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionPasswordFragment : Hilt_TransactionPasswordFragment() {

    private lateinit var binding: FragmentTransactionPasswordBinding
    private var hasSkip = false
    /**
     * Holds the text and hint of all three fields; onViewCreated binds each layout to its part, so
     * setPassword reads what was typed from here.
     */
    private val passwordBeans = PasswordBean()
    /**
     * Empty means no face order; a non-empty value forces set mode and is passed to
     * createPasswordWithFaceOrder.
     */
    private var faceOrder = ""

    /**
     * Scoped to this fragment's own viewModelStore, so the view model is not shared with the
     * activity.
     */
    private val viewModelLazy: Lazy<NFTTransactionPasswordViewModel> = createViewModelLazy(
        viewModelClass = NFTTransactionPasswordViewModel::class,
        storeProducer = { viewModelStore }
    )

    private val viewModel: NFTTransactionPasswordViewModel get() = viewModelLazy.value

    private fun initModifyPassword() {
        // True switches the form to three fields and makes setPassword call changePassword.
        passwordBeans.hasOldPassword.set(true)
        passwordBeans.oldPasswordBean.hint.set(getString(R.string.transaction_password_input_old_password))
        passwordBeans.newPasswordBean.hint.set(getString(R.string.transaction_password_input_new_password))
        passwordBeans.affirmPasswordBean.hint.set(getString(R.string.transaction_password_input_new_password_equality))

        binding.btnNext.text = getString(R.string.transaction_password_change)
        binding.tvForget.visible()
        // Focus and keyboard wait until the fragment is resumed, so the input is attached when it
        // is focused.
        lifecycleScope.launchWhenResumed {
            binding.layoutOldPassword.etInput.requestFocus()
            requireContext().showKeyboard(binding.layoutOldPassword.etInput)
        }
    }

    private fun initSetPassword() {
        passwordBeans.hasOldPassword.set(false)
        passwordBeans.newPasswordBean.hint.set(getString(R.string.transaction_password_input_password))
        passwordBeans.affirmPasswordBean.hint.set(getString(R.string.transaction_password_input_again))

        binding.btnNext.text = getString(R.string.transaction_password_affirm)
        binding.tvForget.gone()
        // Set mode has no old-password field, so focus goes to the new-password input.
        lifecycleScope.launchWhenResumed {
            binding.layoutNewPassword.etInput.requestFocus()
            requireContext().showKeyboard(binding.layoutNewPassword.etInput)
        }
    }

    /**
     * Validates before any call: "abc12" has length 5 and is rejected; "123456" with confirmation
     * "123457" is rejected, as is a null confirmation.
     */
    private fun setPassword() {
        val oldPassword = passwordBeans.oldPasswordBean.password.get() ?: ""
        val newPassword = passwordBeans.newPasswordBean.password.get() ?: ""
        val affirmPassword = passwordBeans.affirmPasswordBean.password.get()

        if (newPassword.isEmpty() || newPassword.length < 6) {
            ToastPoster.showErrorToast(getString(R.string.transaction_password_please_input_6_length))
            return
        }
        if (newPassword != affirmPassword) {
            ToastPoster.showErrorToast(getString(R.string.transaction_password_password_not_equality))
            return
        }
        // Mode is chosen from hasOldPassword, then from whether faceOrder is set. The toast and
        // finish run only after the suspending call returns, so a thrown error skips both.
        launch(uiContext) {
            if (passwordBeans.hasOldPassword.get() == true) {
                viewModel.changePassword(oldPassword, newPassword)
                ToastPoster.showSuccessToast(getString(R.string.transaction_password_change_success))
            } else {
                if (faceOrder.isNotEmpty()) {
                    viewModel.createPasswordWithFaceOrder(faceOrder, newPassword)
                    ToastPoster.showSuccessToast(getString(R.string.transaction_password_set_success))
                } else {
                    viewModel.createPassword(newPassword)
                    ToastPoster.showSuccessToast(getString(R.string.transaction_password_set_success))
                }
            }
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated fragment keeps the face order; onViewCreated reads this bundle
        // before arguments.
        outState.putString("faceOrder", faceOrder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation, savedInstanceState wins over the original arguments.
        val bundle: Bundle? = savedInstanceState ?: arguments
        faceOrder = bundle?.getString("faceOrder") ?: ""

        if (faceOrder.isEmpty()) {
            // If isPasswordSet fails, the activity is closed instead of leaving the form
            // unconfigured.
            launch(uiContext, onError = {
                requireActivity().finish()
            }) {
                if (viewModel.isPasswordSet()) initModifyPassword() else initSetPassword()
            }
        } else {
            initSetPassword()
        }
        binding.passwordBeans = passwordBeans

        // Read from the host activity's intent, not from this fragment's arguments.
        hasSkip = requireActivity().intent.getBooleanExtra("hasSkip", false)
        binding.titleBar.setMiddleText(getString(R.string.transaction_password_title))
        if (hasSkip) {
            binding.titleBar.addTextItem(
                text = getString(R.string.skip),
                listener = View.OnClickListener {
                    requireActivity().finish()
                }
            )
        } else {
            binding.titleBar.replaceLeftIcon {
                // A count above one means another fragment, such as the verify screen, sits in
                // this manager, so it is popped instead of closing the activity.
                if (parentFragmentManager.fragments.size > 1) {
                    parentFragmentManager
                        .popBackStack()
                } else {
                    requireActivity().finish()
                }
            }
        }
        binding.btnNext.setTimeLimitClickListener {
            setPassword()
        }
        binding.tvForget.setTimeLimitClickListener {
            // Adds the verify screen over fl_root with a back-stack entry, so back pops it and
            // reveals this form again; commitAllowingStateLoss commits even after state has been
            // saved.
            parentFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.activity_right_in_animation,
                    R.anim.right_move_out,
                    R.anim.activity_right_in_animation,
                    R.anim.right_move_out
                )
                .add(R.id.fl_root, ChangePasswordVerifyFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
        // Each layout receives its own bean before initPasswordStyle is applied to it.
        binding.layoutAffirmPassword.editorState = passwordBeans.affirmPasswordBean
        binding.layoutNewPassword.editorState = passwordBeans.newPasswordBean
        binding.layoutOldPassword.editorState = passwordBeans.oldPasswordBean
        binding.layoutAffirmPassword.initPasswordStyle()
        binding.layoutNewPassword.initPasswordStyle()
        binding.layoutOldPassword.initPasswordStyle()
    }

}
