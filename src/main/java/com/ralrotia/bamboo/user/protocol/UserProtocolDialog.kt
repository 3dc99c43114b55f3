/*
 * Shows the agreement dialog as soon as it is constructed, unless the stored flag says the user
 * has already agreed. The dialog text is one formatted string with four link phrases made
 * clickable, and each link opens the webview route with its URL. One shared timestamp throttles
 * taps on all the links. Agreeing is handed to UserProtocolViewModel. Refusing opens a second
 * dialog that either finishes the activity or calls showProtocolDialog again, which checks the
 * flag again.
 */
package com.ralrotia.bamboo.user.protocol

import android.os.SystemClock
import android.text.SpannableStringBuilder
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ext.addClickableSpan
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R

class UserProtocolDialog(val activity: CoreBaseActivity) {
    /**
     * Time of the last link tap that opened a page, shared by all four links so one throttle
     * covers them.
     */
    private var lastClickTime: Long = 0L
    init {
        showProtocolDialog()
    }

    private fun showProtocolDialog() {
        // The flag is read on every call, so a reopen from the detainment dialog shows nothing if
        // the flag has been set since.
        if (!UserProtocolChecker.isAgreed()) {

            // Each span below is keyed by the same string resource that is passed here as a format
            // argument.
            val content = SpannableStringBuilder(
                activity.getString(
                    R.string.user_protocol_content,
                    getString(R.string.user_protocol),
                    getString(R.string.user_security_protocol),
                    getString(R.string.user_children_security_protocol),
                    getString(R.string.third_info_shared_protocol)
                )
            )


            content.addClickableSpan(
                activity.getString(R.string.user_protocol),
                getColor(R.color.text_describe)
            ) { openWebView("https://agreement.example/service-agreement.html") }

            content.addClickableSpan(
                activity.getString(R.string.user_security_protocol),
                getColor(R.color.text_describe)
            ) { openWebView("https://agreement.example/privacy-policy") }

            content.addClickableSpan(
                activity.getString(R.string.user_children_security_protocol),
                getColor(R.color.text_describe)
            ) {
                // Only this link passes a page title; the others leave it null, so no title value
                // is added to their route.
                openWebView(
                    "https://agreement.example/children-privacy-policy",
                    getString(R.string.user_children_security_title)
                )
            }

            content.addClickableSpan(
                activity.getString(R.string.third_info_shared_protocol),
                getColor(R.color.text_describe)
            ) {
                openWebView("https://agreement.example/third-party-sharing")
            }
            // The right button records agreement through the view model; the left button opens the
            // detainment dialog instead of closing anything.
            val tipsDialog = CenterCommonDialog.builder.build(
                activity.getString(R.string.user_protocol_title),
                content = content,
                leftText = activity.getString(R.string.un_agree),
                rightText = activity.getString(R.string.agree),
                rightClickListener = {
                    ViewModelUtils.getViewModel(activity, UserProtocolViewModel::class.java)
                        .agreeProtocol()
                },
                leftClickListener = {
                    showDetainmentDialog()
                },
            )
            tipsDialog.showSingle(activity.supportFragmentManager, "user_protocol")
        }
    }

    private fun showDetainmentDialog() {
        // Exiting finishes only the hosting activity; checking again calls showProtocolDialog,
        // which builds a new dialog.
        val tipsDialog = CenterCommonDialog.builder.build(
            activity.getString(R.string.user_protocol_detainment_title),
            activity.getString(R.string.user_protocol_detainment_content),
            activity.getString(R.string.exit_app),
            activity.getString(R.string.check_again),
            leftClickListener = {
                activity.finish()
            },
            rightClickListener = {
                showProtocolDialog()
            }
        )
        tipsDialog.showSingle(activity.supportFragmentManager, "user_protocol_detainment")
    }


    private fun openWebView(url: String, title: String? = null) {
        // Ignore repeated taps within one second
        val now = SystemClock.elapsedRealtime()
        // Example: a tap at 5000 ms and another at 5800 ms gives 800 <= 1000, so the second tap is
        // dropped and lastClickTime stays 5000.
        if (now - lastClickTime <= 1000L) return
        lastClickTime = now

        val route = DMRouter.getInstance().build("webview")
            .withValue("url", url)
        if (title != null) {
            route.withValue("title", title)
        }
        route.jump()
    }
}
