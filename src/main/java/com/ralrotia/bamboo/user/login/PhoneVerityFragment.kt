/*
 * Verification-code step of phone login: builds a PhoneVerityModule, which hands the phone and
 * entered code to LoginVerityCodeViewModel. Back finishes the activity. On submit, verification
 * runs through the launch helper with a loading message, and the module's reset is passed as its
 * doFinally hook. Instance state is saved through the module once it exists, otherwise from the
 * fragment arguments.
 */
package com.ralrotia.bamboo.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.core_lib.util.coroutine.launch
import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

/*
* 手机验证码页面
 */
@AndroidEntryPoint
class PhoneVerityFragment : PhoneVerityFragmentBase() {


    override fun getPageName(): String
        = "login_phone_verify_page"

    /**
     * Fragment-scoped through viewModels(); created lazily on first access in finishAction.
     */
    private val viewModel:LoginVerityCodeViewModel by viewModels()
    private lateinit var phoneVerityModule: PhoneVerityModule
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Statements after verifyCode run only if it returns without throwing, so the success
        // events and toast are skipped when the check fails.
        phoneVerityModule = PhoneVerityModule(this,inflater,container,savedInstanceState,
            backAction = {requireActivity().finish()},
            finishAction = {currentPhone,code->
                launch(uiContext, loadingMsg = getString(R.string.login_loading),doFinally =   {
                    phoneVerityModule.reset()
                },tryBlock = {
                    viewModel.verifyCode(currentPhone,code, LoginExtInfo(needReturnHome = isNeedReturnHome()))
                    ReportProxy.reportEvent("reg_flow_complete")
                    ReportProxy.reportEvent("login_phone_verify_success")
                    ToastPoster.postToast(getString(R.string.login_success))

                })
            })

        return phoneVerityModule.rootView
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written here, read back through the savedInstanceState passed to the module in
        // onCreateView; before onCreateView has run, the phone from the arguments is saved.
        if (::phoneVerityModule.isInitialized) {
            phoneVerityModule.saveState(outState)
        } else {
            outState.putString("phone", arguments?.getString("phone"))
        }
    }


}
