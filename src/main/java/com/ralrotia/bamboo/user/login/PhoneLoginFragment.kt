/*
 * Phone-number entry page of login: builds a PhoneModule for input. When the number is submitted,
 * it routes to the "phoneverity" page with the phone and the return-home flag. Entering and
 * leaving the page are reported with the base class's parameters, and the enter event is also
 * tagged with login_type 2.
 */
package com.ralrotia.bamboo.user.login

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 手机号入口登录页面
 */
@AndroidEntryPoint
class PhoneLoginFragment :PhoneLoginFragmentBase(){

    override fun getPageName(): String
        = "login_page"

    override fun handleEnterParam(param:MutableMap<String,String>){
        super.handleEnterParam(param)
        // Set after super so it is in the map when the enter event is sent; each event gets its
        // own ArrayMap copy of param.
        param["login_type"] = "2"
        ReportProxy.reportEvent("login_phone_page_enter",
            ArrayMap<String,String>().apply { putAll(param) })
    }

    override fun handleExitParam(param: MutableMap<String, String>) {
        super.handleExitParam(param)
        ReportProxy.reportEvent("login_phone_page_exit",
            ArrayMap<String,String>().apply { putAll(param) })
    }


    private lateinit var phoneModule: PhoneModule
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = getString(R.string.phone_login)
        // Back closes the whole activity instead of popping the fragment. finishAction is only
        // reached after PhoneModule's protocol check passes.
        phoneModule = PhoneModule(this, title = title,inflater=inflater,group = container,backAction = {
            requireActivity().finish()
        }, finishAction = {phone->
            DMRouter.getInstance().build("phoneverity")
                .withValue("phone","$phone")
                .withValue("need_return_home", isNeedReturnHome())
                .jump()
        })

        return phoneModule.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {

    }


}
