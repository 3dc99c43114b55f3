/*
 * Collects a name and ID card number, requires agreement to two linked protocols, and then sends
 * the user through two confirmation dialogs before calling WalletViewModel. The layout reads the
 * name, cardNumber and isAgree fields through binding.walletState. The flag
 * walletViewModel.isSubmitLegalInfo chooses between requesting a face token and submitting the
 * three-element info. Results return through walletUpdateResult, which checks camera permission
 * before face verification, and through submitSuccess. Either path ends by finishing the activity,
 * and it first opens "transactionPassword" when nftViewModel.isPresentEnabled() is true.
 */
package com.ralrotia.bamboo.wallet

import android.Manifest
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.databinding.FragmentIdentityVerifyBinding
import com.ralrotia.bamboo.dialog.ComplianceDialogFragment
import com.ralrotia.bamboo.error.EventReporter
import com.ralrotia.bamboo.error.ExceptionReporter
import com.ralrotia.bamboo.goods.present.NFTPresentViewModel
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.ext.addClickableSpan
import com.ralrotia.bamboo.util.ext.getCode
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.getFailMsg
import com.ralrotia.bamboo.util.ext.getResString
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.bamboo.util.ext.showKeyboard
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.commonutils.NetworkUtil
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@AndroidEntryPoint
class IdentityVerifiedFragment : Hilt_IdentityVerifiedFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every init method must run after onCreateView.
     */
    private lateinit var binding: FragmentIdentityVerifyBinding

    /**
     * elapsedRealtime of the last accepted web link click, used by openWebPage to drop repeated
     * taps within one second.
     */
    private var lastClickTime: Long = 0

    /**
     * viewModels() scopes these to this fragment, so their state lives only as long as this
     * screen.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val nftViewModel: NFTPresentViewModel by viewModels()

    /**
     * Public so the layout can read them through walletState; nextToVerify reads name and
     * cardNumber, and treats null as an empty string.
     */
    val name = ObservableField("")
    val cardNumber = ObservableField("")
    val isAgree = ObservableField(false)

    private val cameraPermission by lazy {
        PermissionHelper(this, Manifest.permission.CAMERA)
    }

    private val userProtocol by lazy {
        context?.getString(R.string.user_protocol)
    }

    private val securityProtocol by lazy {
        context?.getString(R.string.user_security_protocol)
    }

    /**
     * Formats the protocol sentence with the two protocol names inserted. Each lazy value is
     * computed once, and it is null if the fragment has no context when first read.
     */
    private val identifyProtocol by lazy {
        context?.getString(R.string.identify_protocol, userProtocol, securityProtocol)
    }

    private val walletViewModel: WalletViewModel by viewModels()

    /**
     * Sends a platform tag plus the error code and message, using an empty string for any missing
     * value, so the map never holds null.
     */
    private fun reportException(e: Exception) {
        val reporter = EventReporter()
        reporter.report(mapOf("PL" to "ANDROID", "code" to (e.getCode()?.toString() ?: ""), "msg" to (e.getFailMsg() ?: "")))
    }

    private fun initTitleBar() {
        binding.titleBar.addLeftIcon {
            this.requireActivity().finish()
        }
    }

    private fun initView() {
        name.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

            }
        })

        binding.btnNext.setTimeLimitClickListener { nextToVerify() }

        val spannable = SpannableStringBuilder(identifyProtocol)
        addProtocolLinks(spannable)

        binding.protocolAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.protocolAgree.text = spannable

        // Tapping the protocol text toggles agreement, and a null value counts as not agreed.
        binding.protocolAgree.setOnClickListener {
            val agree = isAgree.get() ?: false
            isAgree.set(!agree)
        }
        // ObservableField notifies only on a real change, so this swaps the checkbox icon per
        // toggle; the first icon comes from the layout.
        isAgree.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val agree = isAgree.get() ?: false
                binding.protocolAgree.setButtonDrawable(getDrawable(if (agree) R.drawable.ic_icon_checkbox_click else R.drawable.ic_icon_checkbox_unclick))
            }
        })

        binding.tvPhoneChange.setTimeLimitClickListener {
            DMRouter.getInstance().build("phoneChange").jump()
        }

        // Waits until the fragment is resumed and then 100 ms more before focusing the name field
        // and raising the keyboard.
        lifecycleScope.launchWhenResumed {
            delay(100)
            binding.etName.requestFocus()
            showKeyboard(requireContext(), binding.etName)
        }

    }

    private fun initViewModel() {
        // Create the permission helper before the fragment is started
        cameraPermission

        // Each emission checks camera permission in a coroutine, and face verification starts only
        // when that check returns true.
        walletViewModel.walletUpdateResult.observe(viewLifecycleOwner) { data ->
            launch {
                if (cameraPermission.checkPermission(requireContext(), childFragmentManager)) {
                    toFaceVerify(data)
                }
            }
        }

        // Only a true value acts. It shows a toast, opens the optional password route, then
        // finishes the activity either way.
        walletViewModel.submitSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                ToastUtils.show(getResString(R.string.verified_success_not_face), true)
                if (nftViewModel.isPresentEnabled()) {
                    DMRouter.getInstance().build("transactionPassword")
                        .withValue("hasSkip", true)
                        .jump()
                }
                this.requireActivity().finish()
            }
        })
    }

    /**
     * Debounces links with a 1000 ms window: with clicks at 5000, 5600 and 6100 ms, the second is
     * dropped and the third opens, because 6100 − 5000 > 1000.
     */
    private fun openWebPage(url: String) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime
            DMRouter.getInstance().build("webview").withValue("url", url).jump()
        }
    }

    /**
     * Stops with a tip unless the user has agreed. Otherwise it shows a compliance dialog, then a
     * confirm dialog, and only the confirm dialog's right button sends a request.
     */
    private fun nextToVerify() {
        if (isAgree.get() != true) {
            ToastUtils.show(getResString(R.string.agree_protocol_tip))
            return
        }

        // The title and content depend on whether legal info was already submitted; the action
        // text is the same for both.
        ComplianceDialogFragment().also {
            if (walletViewModel.isSubmitLegalInfo) {
                it.state.title.set(getResString(R.string.identify_verified_authorization_title))
                it.state.content.set(getResString(R.string.identify_verified_authorization_used))
            } else {
                it.state.title.set(getResString(R.string.identify_no_face_verified_authorization_title))
                it.state.content.set(getResString(R.string.identify_no_face_verified_authorization_used))
            }
            it.state.actionText.set(getResString(R.string.identify_verified_authorization_action))
            // Dismisses the compliance dialog before showing the confirmation. A failure in the
            // request is first reported through EventReporter and then shown to the user.
            it.enterAction = {
                it.dismiss()
                CenterCommonDialog
                    .build(
                        title = getString(R.string.identify_verified_enter_title),
                        content = getString(R.string.identify_verified_enter_content),
                        leftText = getString(R.string.identify_verified_enter_back),
                        rightText = getString(R.string.identify_verified_enter_continue),
                        rightClickListener = {
                            launch(loadingContext, onError = { e ->
                                reportException(e)
                                showVerifyError(e)
                            }) {
                                // With legal info already submitted it requests a face token;
                                // otherwise it submits name, card number and the user's formatted
                                // name.
                                if (walletViewModel.isSubmitLegalInfo) {
                                    walletViewModel.queryTencentFaceToken(name.get() ?: "", cardNumber.get() ?: "")
                                } else {
                                    walletViewModel.submitThreeElementInfo(
                                        name.get() ?: "",
                                        cardNumber.get() ?: "",
                                        userViewModel.getFormattedName()
                                    )
                                }
                            }
                        },
                        leftTextColor = R.color.text_hint,
                        backgroundRes = R.drawable.shape_main_black_8dp,
                        titleTextColor = R.color.text_main,
                        contentTextColor = R.color.common_dialog_content,
                        contentGravity = Gravity.CENTER
                    ).showDialog(childFragmentManager)
            }
        }.showDialog(childFragmentManager)
    }

    /**
     * The dialog title falls back when the exception has no message: if connected, the input-error
     * text; if offline, the network-error text. The content shows the code, or 0 when there is
     * none.
     */
    private fun showVerifyError(e: Exception) {
        val content = if (TextUtils.isEmpty(e.message)) {
            if (NetworkUtil.isConnected(context)) getResString(R.string.name_or_card_number_input_error) else getResString(R.string.identify_verified_network_err)
        } else {
            e.getFailMsg()
        }
        // showSingle with the tag "verified_err" places the dialog under a fixed tag in
        // childFragmentManager.
        CenterCommonDialog
            .build(
                title = content ?: "",
                content = getString(R.string.identify_verified_err_code, e.getCode() ?: 0),
                rightText = getString(R.string.i_know),
                backgroundRes = R.drawable.shape_main_black_8dp,
                titleTextColor = R.color.text_main,
                contentTextColor = R.color.common_dialog_content,
                contentGravity = Gravity.CENTER
            )
            .showSingle(childFragmentManager, "verified_err")
    }

    /**
     * A null result passes empty strings for every face field; the uid always comes from the
     * current user info.
     */
    private fun toFaceVerify(data: FaceVerifyResult?) {
        FaceVerifyHelper.startFaceVerify(
            requireActivity(),
            data?.faceOrder ?: "",
            data?.sign ?: "",
            data?.token ?: "",
            userViewModel.getUserInfo().uid.toString(),
            data?.nonce ?: "",
            object : FaceVerifyCallback {
                // Verification errors only show a toast; the screen stays open so the user can
                // retry.
                override fun onError(reason: String) {
                    ToastUtils.show(reason, false)
                }

                override fun onSuccess() {
                    launch(loadingContext) {
                        try {
                            // Uses the same token passed to startFaceVerify, or an empty string
                            // when data is null.
                            walletViewModel.onFaceVerifySuccess(data?.token ?: "")
                            ToastUtils.show(getResString(R.string.face_verified_success), true)
                            // The password route opens only while the coroutine is still active; a
                            // cancelled coroutine is reported instead, and the activity is
                            // finished in both cases.
                            if (isActive && nftViewModel.isPresentEnabled()) {
                                DMRouter.getInstance().build("transactionPassword")
                                    .withValue("hasSkip", true)
                                    .jump()
                            } else if (!isActive) {
                                ExceptionReporter("coroutine is canceling, but not complete canceled", "").report(mapOf())
                            }

                            this@IdentityVerifiedFragment.requireActivity().finish()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Any other failure after face success is reported with its message
                            // and shown in the same error dialog as the submit path.
                            ExceptionReporter("unknown_reason", e.message).report(mapOf())
                            showVerifyError(e)
                        }
                    }
                }
            })
    }

    /**
     * Adds a link span over each protocol name found in the sentence. If the user protocol name is
     * null, no links are added; if only the security name is null, only the user link is added.
     */
    private fun addProtocolLinks(spannable: SpannableStringBuilder) {
        val user = userProtocol ?: return
        spannable.addClickableSpan(user, onClick = {
            openWebPage("https://agreements.example/userAgreement/ServiceAgreement.html")
        })
        val security = securityProtocol ?: return
        spannable.addClickableSpan(security, onClick = {
            openWebPage("https://rules.example/rule/preview/00000000-0000-0000-0000-000000000000")
        })
    }

    /**
     * Exposes this fragment and userViewModel to the layout before returning the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = FragmentIdentityVerifyBinding.inflate(inflater, container, false).let { _binding ->
        binding = _binding
        binding.walletState = this@IdentityVerifiedFragment
        binding.userViewModel = userViewModel
        binding.root
    }

    /**
     * initView and initViewModel both use binding and viewLifecycleOwner, so they must run here,
     * after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitleBar()
        initView()
        initViewModel()
    }

    /**
     * Page identifier returned to the base class.
     */
    override fun getPageName() = "my_wallet_page"
}
