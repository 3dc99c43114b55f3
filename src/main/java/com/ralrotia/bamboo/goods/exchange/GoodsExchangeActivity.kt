/*
 * Routes the goods_exchange host through a login interceptor to an activity whose only content is
 * the code-exchange fragment.
 */
package com.ralrotia.bamboo.goods.exchange

import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@DMRouteUri(
    host = "goods_exchange",
    interceptor = LoginInterceptor::class
)
@AndroidEntryPoint
class GoodsExchangeActivity : Hilt_GoodsExchangeActivity() {
    override fun createFragment(): Fragment {
        return GoodsExchangeFragment()
    }
}
