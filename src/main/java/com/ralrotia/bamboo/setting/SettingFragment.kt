/*
 * Builds the settings screen. The layout is inflated once, and initView then gives each row a
 * SettingItemBean with its title, icon, enable flag and click action. Most click actions open a
 * string-keyed route through DMRouter, sometimes passing a "url" value. Other actions show dialogs
 * or launch coroutines that clear caches or log out. Four fragment-scoped view models supply the
 * login state, user info, wallet item, secret url and customer service url.
 */
package com.ralrotia.bamboo.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.databinding.FragmentSettingBinding
import com.ralrotia.bamboo.upgrade.AppVersionHelper
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.resString
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.core_lib.ext.coroutine.launch
import com.ralrotia.groupx.user.login.LoginViewModel
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import com.tencent.smtt.sdk.WebView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    override fun getPageName(): String =
        "setup_page"

    /**
     * Each view model comes from viewModels(), so it is scoped to this fragment and kept across
     * configuration changes while the fragment lives.
     */
    private val selfViewModel: SettingSelfViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val settingViewModel: SettingViewModel by viewModels()
    private val officialAccountsViewModel: OfficialAccountsViewModel by viewModels()

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException,
     * which is why initView is called only from onViewCreated.
     */
    private lateinit var binding: FragmentSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The back icon finishes the host activity rather than popping this fragment, so
        // everything in that activity closes with it.
        binding.titleBar.addLeftIcon(onClickListener = {
            requireActivity().finish()
        })
        // The header is filled once from getUserInfo when the view is created; nothing here
        // refreshes it later.
        binding.layoutSelfHeader.setSetting(selfViewModel.getUserInfo())
        binding.layoutSelfInfo.setSetting(
            SettingItemBean(
                getString(R.string.settings_self_info),
                R.drawable.ic_icon_me_edit,
                true,
                click = {
                    if (selfViewModel.isLoggedIn()) {
                        // Login state is checked when the row is tapped, not when it is built. A
                        // user who logs in after the screen opens goes to "editinfo" instead of
                        // "quicklogin".
                        DMRouter.getInstance().build("editinfo").jump()
                    } else {
                        DMRouter.getInstance().build("quicklogin").jump()
                    }
                })
        )
        // launch returns at once, so the wallet row is bound on the next line without waiting for
        // updateWallet to finish.
        launch(toastContext) {
            selfViewModel.updateWallet()
        }
        binding.layoutWallet.setSetting(
            selfViewModel.getWalletItem()
        )

        binding.layoutContactUs.setSetting(SettingItemBean(getString(R.string.settings_contact_us),
            R.drawable.ic_icon_me_contact,
            true,
            click = {
                if (officialAccountsViewModel.officialAccounts.customerServiceUrl.isBlank()) {
                    ContactUsDialog.show(childFragmentManager)
                } else {
                    DMRouter.getInstance().build("customer_service").jump()
                }
            }))

        binding.layoutCode.setSetting(SettingItemBean(getString(R.string.settings_exchange_code),
            R.drawable.ic_icon_me_exchange,
            enable = false,
            click = {
                DMRouter.getInstance().build("goods_exchange").jump()
            }))
        binding.layoutSecurity.setSetting(SettingItemBean(getString(R.string.security), 0, enable = true, click = {
            DMRouter.getInstance().build("webview")
                .withValue("url", settingViewModel.getSecretUrl()).jump()
        }))
        binding.layoutFeedback.setSetting(SettingItemBean(getString(R.string.feedback), 0, enable = true, click = {
            DMRouter.getInstance().build("feedback").jump()
        }))
        binding.layoutClearWebCache.setSetting(SettingItemBean(getString(R.string.clear_web_cache), 0, enable = false, click = {
            launch(uiContext) {
                // The disk cache has to be cleared off the main thread.
                withContext(Dispatchers.IO) {
                    Glide.get(requireContext()).clearDiskCache()
                }
                // After withContext returns, the coroutine is back on uiContext. Glide's
                // clearMemory has to run on the main thread, so this step must stay after the IO
                // block.
                Glide.get(requireContext()).clearMemory()
                // A new WebView is created only to call clearCache(true). The true argument also
                // removes the cached files on disk, not just the in-memory cache.
                WebView(context).clearCache(true)
                ToastPoster.showToast(resString(R.string.web_cache_clear_success))
            }
        }))
        binding.layoutLogout.setSetting(SettingItemBean(getString(R.string.logout),
            0,
            enable = false,
            titleTextColor = ObservableField(R.color.text_setting_login_out),
            click = {
                val dialog = CenterCommonDialog.build(title = getString(R.string.logout_tip_title),
                    content = getString(R.string.logout_tip_content),
                    leftText = getString(R.string.cancel),
                    rightText = getString(R.string.enter_out),
                    rightClickListener = {
                        launch(uiContext) {
                            loginViewModel.onLogout()
                            // The success toast follows onLogout in the same coroutine, so it is
                            // posted only after that call returns.
                            ToastPoster.showToast(getString(R.string.logout_success))
                        }
                    })
                dialog.showSingle(childFragmentManager, "logout_tip")
            }))

        binding.tvSettingVersion.text = AppVersionHelper.instance.getBuildVersion()

        // Each of the four legal links opens the "webview" route with a fixed url. This differs
        // from the security row, whose url comes from the view model.
        binding.userProtocol.setTimeLimitClickListener {
            DMRouter.getInstance().build("webview")
                .withValue(
                    "url",
                    "https://docs.example/agreement/ServiceAgreement.html"
                )
                .jump()
        }
        binding.privacyPolicy.setTimeLimitClickListener {
            DMRouter.getInstance().build("webview")
                .withValue(
                    "url",
                    "https://rules.example/preview/privacy-policy"
                )
                .jump()
        }
        binding.thirdInfoShared.setTimeLimitClickListener {
            DMRouter.getInstance().build("webview")
                .withValue(
                    "url",
                    "https://rules.example/preview/third-party-sharing"
                )
                .jump()
        }
        binding.collectPersonalInfoList.setTimeLimitClickListener {
            DMRouter.getInstance().build("webview")
                .withValue(
                    "url",
                    "https://rules.example/preview/personal-info-list"
                )
                .jump()
        }
    }
}
