/*
 * Horizontal strip of a checkbox and agreement text, in which each protocol name is a clickable
 * span that opens a webview through DMRouter. Tapping the checkbox toggles isAgree and redraws the
 * icon. setQuickLoginProtocol replaces the text with a variant that adds a carrier-specific
 * agreement. All link taps pass through openWebPage, which drops a tap that comes within one
 * second of the last page it opened.
 */
package com.ralrotia.bamboo.user.login

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrotia.bamboo.util.ext.addClickableSpan
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.groupx.user.quick.login.QuickLoginPhoneInfo
import com.ralrotia.groupx.user.quick.login.typeStr
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R

class LoginProtocolLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    /**
     * The icon is redrawn only by the checkbox tap and during init, not when this property is
     * assigned from outside.
     */
    var isAgree = false

    private val textView = TextView(context)
    private val checkBox = ImageView(context)

    private val userProtocol = context.getString(R.string.user_protocol)
    private val privacyProtocol = context.getString(R.string.user_security_protocol)
    /**
     * The two protocol names are inserted into the format string, and the spans below find the
     * clickable ranges by this same text.
     */
    private val loginProtocol = context.getString(R.string.login_protocol, userProtocol, privacyProtocol)

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(50.dpToPxInt, 0, 50.dpToPxInt, 0)
        checkBox.setPadding(5.dpToPxInt, 0, 5.dpToPxInt, 2.dpToPxInt)
        checkBox.setOnClickListener {
            isAgree = !isAgree
            refreshCheckBox()
        }


        textView.textSize = 10F
        textView.setTextColor(ContextCompat.getColor(context, R.color.user_protocol_tip))
        textView.gravity = Gravity.CENTER_VERTICAL
        val spannableString = SpannableStringBuilder(loginProtocol)

        spannableString.addClickableSpan(clickText = userProtocol) {
            openWebPage("https://agreements.example/active_cny/zz/userAgreement/ServiceAgreement.html")
        }
        spannableString.addClickableSpan(clickText = privacyProtocol) {
            openWebPage("https://privacy.example/rule/preview/64d4ce17-51fb-46fc-b4b8-d9fd0ab04a6e")
        }
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
        // Sets the initial icon, which is unchecked because isAgree starts as false.
        refreshCheckBox()

        addView(checkBox)
        addView(textView)
    }

    /**
     * Shared by every link so that one debounce window covers all of them.
     */
    private var lastClickTime = 0L

    private fun openWebPage(url: String) {
        val nowTime = SystemClock.elapsedRealtime()
        // Example: a page opened at 5000 ms means a tap at 5600 ms is ignored and one at 6100 ms
        // opens. Only a tap that actually opens a page moves the window.
        if (nowTime - lastClickTime > 1000) {
            lastClickTime = nowTime
            DMRouter.getInstance().build("webview")
                .withValue("url", url)
                .jump()
        }
    }

    private fun refreshCheckBox() {
        checkBox.setImageResource(if (isAgree) R.drawable.ic_icon_checkbox_click else R.drawable.ic_icon_checkbox_unclick)
    }

    /**
     * Replaces the whole text set in init, so the spans from init are discarded and added again
     * here together with the carrier link.
     */
    fun setQuickLoginProtocol(supplier: QuickLoginPhoneInfo) {
        val quickLoginProtocol = context.getString(R.string.quick_login_protocol, supplier.typeStr)
        val text = SpannableStringBuilder(context.getString(R.string.login_protocol_quick_login, userProtocol, privacyProtocol, quickLoginProtocol))
        text.addClickableSpan(clickText = userProtocol) {
            openWebPage("https://agreements.example/active_cny/zz/userAgreement/ServiceAgreement.html")
        }
        text.addClickableSpan(clickText = privacyProtocol) {
            openWebPage("https://privacy.example/rule/preview/64d4ce17-51fb-46fc-b4b8-d9fd0ab04a6e")
        }

        text.addClickableSpan(clickText = quickLoginProtocol) {
            // Only carrierType values 1, 2 and 3 open a page. With any other value the link does
            // nothing, because the when has no else branch.
            when (supplier.carrierType) {
                2 -> {
                    openWebPage("https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true")
                }
                3 -> {
                    openWebPage("https://e.189.cn/sdk/agreement/show.do?order=2&type=main&appKey=&hidetop=true&returnUrl=")
                }
                1 -> {
                    openWebPage("https://wap.cmpassport.com/resources/html/contract.html")
                }
            }
        }

        textView.text = text
    }
}
