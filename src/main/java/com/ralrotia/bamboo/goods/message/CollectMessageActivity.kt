/*
 * Screen for the "collectMessage" route host, with LoginInterceptor attached to that route; its
 * own code just returns a new CollectMessageFragment from createFragment.
 */
package com.ralrotia.bamboo.goods.message

import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "collectMessage", interceptor = LoginInterceptor::class)
class CollectMessageActivity : Hilt_CollectMessageActivity() {
    override fun createFragment(): Fragment {
        return CollectMessageFragment()
    }
}
