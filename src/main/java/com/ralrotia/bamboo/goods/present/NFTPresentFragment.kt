/*
 * Transfers an NFT to another user identified by a typed id. The NFT ids come from saved state or
 * the launching intent, and the target id is read from the bean bound to the layout. Tapping Next
 * checks that the id is not the user's own, looks the user up and shows a confirmation dialog.
 * Confirming opens the pay-password dialog, which calls presentNFT; success reports an event and
 * shows a final dialog. Every failure goes through showError, which reports the failure and picks
 * a dialog by error code; the wrong-password dialog can reopen inputPassword for a retry.
 */
package com.ralrotia.bamboo.goods.present

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.databinding.FragmentNftPresentBinding
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.user.info.UserInfoViewModel
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.getCode
import com.ralrotia.bamboo.util.ext.getFailMsg
import com.ralrotia.bamboo.util.ext.getResString
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.bamboo.util.ext.showKeyboard
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.wallet.transaction.PayLoadingDialog
import com.ralrotia.bamboo.wallet.transaction.PayPasswordDialog
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.core_lib.coroutine.ext.launchSafely
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NFTPresentFragment : Hilt_NFTPresentFragment() {
    private lateinit var binding: FragmentNftPresentBinding
    /**
     * Shared with the layout through binding.bean; both the Next handler and presentNFT read the
     * target id from its targetId.
     */
    private val bean = NftPresentBean()

    private var nftId = 0L
    private var spuId = 0L
    private var skuId = 0L
    /**
     * Set from the looked-up user in the Next handler and read only for the success report; it
     * stays 0 until a lookup succeeds.
     */
    private var targetUserId = 0L

    private val userInfoViewModel: UserInfoViewModel by viewModels()
    private val nftViewModel: NFTPresentViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNftPresentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These keys are read back in onViewCreated, which prefers saved state over the intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("nftId", nftId)
        outState.putLong("spuId", spuId)
        outState.putLong("skuId", skuId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys or extras fall back to 0 in either branch.
        if (savedInstanceState != null) {
            nftId = savedInstanceState.getLong("nftId")
            spuId = savedInstanceState.getLong("spuId")
            skuId = savedInstanceState.getLong("skuId")
        } else {
            nftId = requireActivity().intent.getLongExtra("nftId", 0L)
            spuId = requireActivity().intent.getLongExtra("spuId", 0L)
            skuId = requireActivity().intent.getLongExtra("skuId", 0L)
        }

        binding.bean = bean

        binding.titleBar.setMiddleText(getString(R.string.present_nft_title))
        binding.titleBar.replaceRightIcon {
            requireActivity().finish()
        }

        val rule = getResString(R.string.rule)
        val padding = dpToPxInt(3)
        // Only the first slot carries a value, the rule icon's resource id; the other three are
        // zero.
        val r = Rect(R.drawable.ic_rule, 0, 0, 0)
        binding.titleBar.addTextItem(
            text = rule,
            listener = {
                nftViewModel.openWebPage()
            },
            drawableRect = r,
            compoundDrawablePadding = padding,
        )
        // Validation and lookup run in a coroutine, and any exception it throws, including the
        // self-transfer CodeException below, is handled by showError.
        binding.btnNext.setTimeLimitClickListener {
            launchSafely(
                loadingContext,
                onError = {
                    showError(it)
                }
            ) {
                // A null id becomes an empty string, which still goes through the self-address
                // check and the lookup.
                val targetId = bean.targetId.get() ?: ""
                if (nftViewModel.isSelfAddress(targetId)) {
                    // 1083005 has no branch of its own in showError, so it gets the generic fail
                    // title, with this message as content if getFailMsg returns it.
                    throw CodeException(
                        1083005,
                        getResString(R.string.present_nft_can_not_present_self)
                    )
                }
                val targetUser = userInfoViewModel.queryUserInfo(targetId)
                targetUserId = targetUser.uid

                // Password entry starts only from the confirmation callback, after the lookup has
                // set targetUserId.
                PresentUserDialog.newInstance(targetUser) {
                    inputPassword()
                }.showSingle(childFragmentManager)
            }
        }

        // Waits until the fragment is resumed before focusing the field and opening the keyboard.
        lifecycleScope.launchWhenResumed {
            binding.etTargetId.requestFocus()
            showKeyboard(requireContext(), binding.etTargetId)
        }
    }

    /**
     * Builds a new PayPasswordDialog on each call; it is called from the user confirmation and
     * again from the wrong-password retry button.
     */
    private fun inputPassword() {
        val passwordDialog = PayPasswordDialog()
        passwordDialog.setPasswordCallback { password ->
            val loadingDialog = PayLoadingDialog()
            loadingDialog.showDialog(childFragmentManager)
            // onFinally dismisses the loading dialog whether the transfer succeeds or fails.
            launchSafely(
                onFinally = {
                    loadingDialog.dismiss()
                },
                onError = {
                    showError(it)
                }
            ) {

                // Sends the id text from the bean, not targetUserId; if this throws, the report
                // and the success dialog below are skipped.
                nftViewModel.presentNFT(nftId, bean.targetId.get() ?: "", password)

                // Runs only after presentNFT returns normally; to_userid holds the uid from the
                // last lookup.
                ReportProxy.reportEvent(
                    "my_collection_transfer_flow_success",
                    mapOf(
                        "spu_id" to spuId.toString(),
                        "sku_id" to skuId.toString(),
                        "to_userid" to targetUserId.toString(),
                    )
                )

                // Back presses do not dismiss this dialog; its single action button uses
                // MainRouteClickListener.
                CenterCommonDialog.builder.build(
                    getResString(R.string.present_nft_success_title),
                    getResString(R.string.present_nft_success_content),

                    null,
                    getString(R.string.present_nft_success_action),
                    null,
                    MainRouteClickListener,
                    null,
                    null,
                    backDismissible = false,
                    contentGravity = Gravity.CENTER,
                    backgroundRes = R.drawable.shape_main_black_8dp,
                    titleTextColor = R.color.text_main,
                    contentTextColor = R.color.common_dialog_content,
                ).showSingle(childFragmentManager)
            }
        }
        passwordDialog.showSingle(childFragmentManager)
    }

    /**
     * Reports every failure with its code, or an empty string when getCode returns null, then
     * chooses a dialog: 1083003 gets retry and forget-password buttons, and any other code gets a
     * single acknowledge button.
     */
    private fun showError(e: Exception) {
        ReportProxy.reportEvent(
            "my_collection_transfer_flow_fail",
            mapOf(
                "spu_id" to spuId.toString(),
                "sku_id" to skuId.toString(),
                "error_code" to (e.getCode()?.toString() ?: "")
            )
        )

        // 1083003 means the pay password was wrong: offer retry or password reset
        if (e.getCode() != 1083003) {
            // For example, 1083004 gets the count-limit title, while 1083005 from the self check
            // falls to else.
            val title = when (e.getCode()) {
                1083004 -> {
                    getResString(R.string.present_nft_err_count_limit)
                }

                else -> {
                    getResString(R.string.present_nft_fail_title)
                }
            }
            // With no failure message, the title string is reused as the content.
            val content = e.getFailMsg() ?: getResString(R.string.present_nft_fail_title)
            val dialog = CenterCommonDialog.builder.build(
                title,
                content,

                null,
                getString(R.string.i_know),
                null,
                null,
                null,
                null,
                contentGravity = Gravity.CENTER,
                backgroundRes = R.drawable.shape_main_black_8dp,
                titleTextColor = R.color.text_main,
                contentTextColor = R.color.common_dialog_content,
            )
            dialog.showSingle(childFragmentManager)
        } else {
            val title = getResString(R.string.pay_password_wrong_title)
            val content = e.getFailMsg() ?: getResString(R.string.pay_password_wrong_title)

            val actionText = getString(R.string.retry)
            val actionText1 = getString(R.string.forget_password)
            // The first text and listener pair with the left button (forget password) and the
            // second with the right button (retry), matching leftTextColor and rightTextColor.
            val dialog = CenterCommonDialog.builder.build(
                title,
                content,
                actionText1,
                actionText,
                ForgetPasswordClickListener,
                {
                    // nftId and the bean's target id are unchanged, so the retry resends the same
                    // transfer with a newly entered password.
                    inputPassword()
                },
                null,
                null,
                leftTextColor = R.color.text_hint,
                rightTextColor = R.color.text_main,
                contentGravity = Gravity.CENTER,
                backgroundRes = R.drawable.shape_main_black_8dp,
                titleTextColor = R.color.text_main,
                contentTextColor = R.color.common_dialog_content,
            )

            dialog.showSingle(childFragmentManager)
        }

    }
}
