/*
 * Web screen for customer service, opened through the route host customer_service. Before the
 * parent activity reads its parameters, it builds the chat URL from the configured
 * official-accounts link, or from a default page on the server when none is set. It then appends
 * the user's name, phone, id and avatar as query parameters and puts the URL and a title into the
 * intent.
 */
package com.ralrotia.bamboo.feedback

import android.os.Bundle
import androidx.activity.viewModels
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.setting.OfficialAccountsViewModel
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.web.WebViewActivity
import com.ralrotia.route.DMRouteUri
import com.tencent.bamboo.R
import java.net.URLEncoder

@DMRouteUri(host = CustomerServiceWebActivity.CUSTOMER_SERVICE_HOST)
class CustomerServiceWebActivity : WebViewActivity() {

    private val userViewModel by viewModels<UserViewModel>()
    private val officialAccountsViewModel by viewModels<OfficialAccountsViewModel>()

    companion object {
        const val CUSTOMER_SERVICE_HOST = "customer_service"
    }

    private fun buildServiceUrl(): String {

        val userInfo = userViewModel.getUserInfo()

        // Falls back to the default customer service page when no URL is configured
        val url = officialAccountsViewModel.getOfficialAccounts().customerServiceUrl
        var officialUrl = if (url.isBlank()) {
            "${EnvironmentManager.serverUrl}/chat/h5/v2/index.html?sysnum=YOUR_SOBOT_SYSNUM&channelid=2&color=000000"
        } else {
            url
        }

        // Each value starts with &, which assumes the base URL already ends in a query string, as
        // the default one does. Name, phone and avatar are URL-encoded as UTF-8.
        officialUrl += "&uname=${URLEncoder.encode(userInfo.nickName.toString(), "UTF-8")}" +
                "&tel=${URLEncoder.encode(userInfo.phone.toString(), "UTF-8")}&partnerid=${userInfo.uid}" +
                "&face=${URLEncoder.encode(userInfo.headerUrl, "UTF-8")}"

        return officialUrl
    }

    override fun initParams(bundle: Bundle?) {

        val serviceUrl = buildServiceUrl()
        intent.putExtra("url", serviceUrl)
        intent.putExtra("title", com.ralrotia.bamboo.util.ext.getString(R.string.settings_contact_official))

        // The extras are written first so they are already in the intent when super.initParams
        // runs.
        super.initParams(bundle)
    }
}
