/*
 * Runs a one-tap phone login page: it asks the view model for quick-login phone info, shows the
 * formatted number and protocol, and logs in with that number and token when the login button is
 * tapped. If no info comes back, it routes to the regular phone login page instead. uiState holds
 * the in-progress flag, title and phone label, and the layout reads them through data binding. The
 * in-progress flag blocks the logo shortcut while a login request runs. Page enter and exit are
 * reported as events.
 */
package com.ralrotia.bamboo.user.login

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.databinding.LoginProtocolBinding
import com.ralrotia.bamboo.report.ReportProxy as ReportManager
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.core_lib.coroutine.ext.launchWithExp
import com.ralrotia.groupx.user.quick.QuickLoginViewModel
import com.ralrotia.groupx.user.quick.login.QuickLoginPhoneInfo
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickLoginFragment : QuickLoginFragmentBase() {
    private lateinit var binding: LoginProtocolBinding
    private val viewModel by viewModels<QuickLoginViewModel>()
    private var loginInfo: QuickLoginPhoneInfo? = null
    /**
     * Built lazily on first use in onViewCreated. The same instance is bound to the layout and
     * changed by the click handlers.
     */
    private val uiState by lazy {
        QuickLoginState(
            ObservableField(false),
            ObservableField<String?>(),
            ObservableField<String?>()
        )
    }

    override fun getPageName(): String {
        return "login_page"
    }

    override fun handleEnterParam(param: MutableMap<String, String>) {
        super.handleEnterParam(param)
        // Sets login_type before copying the map, so the enter event carries it.
        param["login_type"] = "2"
        ReportManager.reportEvent(
            "login_phone_page_enter",
            ArrayMap<String, String>().apply { putAll(param) })
    }

    override fun handleExitParam(param: MutableMap<String, String>) {
        super.handleExitParam(param)
        ReportManager.reportEvent(
            "login_phone_page_exit",
            ArrayMap<String, String>().apply { putAll(param) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_quick_login, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginProtocol = uiState
        // Uses the show_title argument when the caller passes one, and otherwise falls back to the
        // shared login title.
        val showTitle =
            arguments?.getString("show_title", null) ?: getString(R.string.login_title_from_common)
        uiState.showTitle.set(showTitle)
        uiState.showPhone.set(getString(R.string.login_get_phone))
        // Runs after uiState is bound and labelled, so any later changes go to the bound layout.
        loadLoginInfo()
        bindListeners()
    }

    private fun bindListeners() {
        // 登录按钮点击
        binding.constraintLogin.setTimeLimitClickListener(block = LoginClickListener())

        // 关闭按钮点击
        binding.titleBar.addLeftIcon(R.drawable.ic_icon_close, listener = View.OnClickListener {
            requireActivity().finish()
        })

        binding.logoImage.setOnClickListener {
            // Ignores logo taps while a quick login is still running.
            if (uiState.isLoginIng.get() == true) {
                return@setOnClickListener
            }

            jumpToPhoneLogin()
        }
    }


    inner class LoginClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            // Checks protocol agreement first; without it, a tap only shows a tip.
            if (!binding.protocolLayout.isAgree) {
                ToastPoster.showToast(getString(R.string.agree_protocol_tip))
                return
            }

            // Does nothing while loginInfo is still null, that is, before loadLoginInfo has
            // received any info.
            loginInfo?.let {
                uiState.isLoginIng.set(true)
                // The finally block clears the flag whether quickLogin returns or throws.
                launchWithExp(toastContext, finally = {
                    uiState.isLoginIng.set(false)
                }) {
                    viewModel.quickLogin(it.phone, it.token, LoginExtInfo(isNeedReturnHome()))
                    // The report and success toast run only if quickLogin returns without
                    // throwing.
                    ReportManager.reportEvent("reg_flow_complete")
                    ToastPoster.postToast(getString(R.string.login_success))
                }
            }
        }
    }

    private fun loadLoginInfo() {
        // Starts the info request before getQuickLoginInfo waits for its result.
        viewModel.startQuickInfoReq()
        launchWithExp(uiContext) {
            // When no quick-login info is available, this falls back to the phone login route.
            val info = viewModel.getQuickLoginInfo() ?: run {
                jumpToPhoneLogin()
                return@launchWithExp
            }

            loginInfo = info
            binding.tvLoginPhone.text = viewModel.formatPhone(info.phone)
            binding.protocolLayout.setQuickLoginProtocol(info)
        }

    }

    private fun jumpToPhoneLogin() {
        // Passes the same need_return_home value that a quick login would use.
        DMRouter.getInstance()
            .build("phonelogin").withValue("need_return_home", isNeedReturnHome())
            .needFinishCaller(true).jump()
    }


}
