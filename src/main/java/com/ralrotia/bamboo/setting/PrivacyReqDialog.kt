/*
 * Shows a dialog that asks the user to switch a privacy preference on, and applies it when they
 * confirm. onViewCreated fills the inherited title and content state from string resources. It
 * then inflates a custom layout, binds it to values read from the view model, and adds it into
 * layoutCustomContent. Finally it sets enterAction, which sends the preference update, shows a
 * toast, calls onConfirm and dismisses the dialog, in that order.
 */
package com.ralrotia.bamboo.setting

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.databinding.DialogPrivacyReqBinding
import com.ralrotia.bamboo.util.postToast
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.core_lib.coroutine.ext.launch
import com.tencent.bamboo.R
import common.node.mvp.MvpZtNodeRelation
import common.user.comm.CommZtBaseUser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyReqDialog : Hilt_PrivacyReqDialog() {
    /**
     * Scoped to this dialog through viewModels(), so each dialog instance gets its own
     * UserViewModel.
     */
    private val viewModel: UserViewModel by viewModels()


    /**
     * Runs after the update succeeds and the toast is posted, just before dismiss. Left null,
     * confirming only updates and closes.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Qualified so the resource helper is used instead of Fragment.getString
        state.title.set(com.ralrotia.bamboo.util.ext.getString(R.string.privacy_req_content))
        state.content.set(com.ralrotia.bamboo.util.ext.getString(R.string.privacy_req_used))

        binding.layoutCustomContent.addView(
            DialogPrivacyReqBinding.inflate(layoutInflater)
                .apply {
                    // The bean's header takes the view model's name field and its name takes the
                    // address field.
                    privacy = PrivacyReqBean(
                        viewModel.getNameField(),
                        viewModel.getAddressField()
                    )
                }.root, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = 0
                endToEnd = 0
                topToTop = 0
                topMargin = 24.dpToPxInt()
            }
        )
        // updatePrivacy suspends inside the coroutine, so the toast, the callback and dismiss run
        // only after it returns. If it throws, none of them run and the dialog stays open.
        enterAction = {
            launch(uiContext) {
                viewModel.updatePrivacy(
                    UserPreferenceInfo(
                        MvpZtNodeRelation.NodeType.NFT_PURCHASE_RECORD,
                        CommZtBaseUser.PreferenceSwitch.On
                    )
                )
                postToast(
                    message = com.ralrotia.bamboo.util.ext.getString(R.string.privacy_success_req)
                )
                onConfirm?.invoke()
                dismiss()
            }
        }
    }
}
