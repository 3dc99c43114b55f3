/*
 * Host activity for the giving page. Its only own work is to supply a new NFTPresentFragment as
 * its content.
 */
package com.ralrotia.bamboo.goods.present

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The goodsPresent route (through LoginAndIdentityVerifiedAndPresentInterceptor): the giving page,
 * with the nftId, spuId and skuId extras.
 */
@AndroidEntryPoint
class NFTPresentActivity : Hilt_NFTPresentActivity() {
    /**
     * Returns a fresh fragment on every call.
     */
    override fun createFragment(): Fragment {
        return NFTPresentFragment()
    }
}
