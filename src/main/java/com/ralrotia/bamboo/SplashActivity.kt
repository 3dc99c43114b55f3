/*
 * Forwards the launch to the home route at once and finishes, so this activity does not stay in
 * the back stack. A deep link in its intent is acted on only after consent.
 */
package com.ralrotia.bamboo

import android.os.Bundle
import com.ralrotia.bamboo.base.ZZBaseActivity
import com.ralrotia.bamboo.scheme.SchemeHandler
import com.ralrotia.bamboo.user.protocol.UserProtocolChecker
import com.ralrotia.route.DMRouter

/**
 * Launcher and deep-link entry (route "splash"): opens the home page, and on top of it the page a
 * deep link names once the user agreement is accepted (until then the home page asks for consent
 * first and the link is dropped).
 */
class SplashActivity : ZZBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Home is started before the link is handled, so the linked page, started later, opens
        // above it.
        DMRouter.getInstance().build("main").withActivity(this).jump()
        if (UserProtocolChecker.isAgreed()) {
            SchemeHandler.handleIntent(intent)
        }
        finish()
    }
}
