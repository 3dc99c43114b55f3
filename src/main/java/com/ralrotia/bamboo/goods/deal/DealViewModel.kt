/*
 * Exposes the purchase flow to screens. It gates buying on login and wallet validity, forwards
 * purchases and panel queries to DealManager, and sends the user to identity verification when the
 * server reports that error code.
 */
package com.ralrotia.bamboo.goods.deal

import android.app.Activity
import com.ralrotia.bamboo.pay.PayResultInfo
import com.ralrotia.bamboo.util.ext.getCode
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DealViewModel @Inject constructor(
    private val dealManager: DealManager,
    private val walletManager: WalletManager,
    private val userInfoProfile: UserInfoProfile
) : BaseViewModel() {

    /**
     * Every exception is rethrown. Code 1080100 first opens the identity verification route, while
     * other codes only propagate.
     */
    suspend fun buyGoods(activity: Activity, goodsId: Long, skuId: Long, exchangeType: Int, mysteryBoxType: Int = 0, remark: String = "") : PayResultInfo {
        try {
            return dealManager.buyGoods(activity, goodsId, skuId, exchangeType, mysteryBoxType, remark)
        } catch (e: Exception) {
            when (e.getCode()) {
                // 需要实名认证
                1080100 -> {
                    DMRouter.getInstance().build("identityverified").jump()
                }
            }
            throw e
        }
    }

    /**
     * Returns a tag naming the step that blocks buying: "login" or "verification". It returns an
     * empty string when the user may proceed, and each blocking case also opens its route.
     */
    suspend fun checkLogin(): String {
        if (!userInfoProfile.isLoggedIn) {
            DMRouter.getInstance().build("quicklogin")
                .withValue("show_title", getString(R.string.login_title_from_buy)).withValue("need_return_home", false).jump()
            return "login"
        }
        // Only an explicit false blocks the purchase; a null cached value lets the check pass.
        if (walletManager.getCachedWalletValid() == false) {
            DMRouter.getInstance().build("identityverified").jump()
            return "verification"
        }
        return ""
    }

    suspend fun getGoodsBuyPanelInfo(goodsId: String, skuId: String) = dealManager.getGoodsBuyPanelInfo(goodsId, skuId)

    fun isUnhandledErrorCode(code: Int): Boolean {
        // The range is inclusive. For example, 1080203 gives false, 1080207 gives true, and
        // 1083006 gives false.
        return code !in 1080201..1080206 && code != 1083006
    }

    fun preloadDeal(activity: Activity) {
        dealManager.preloadDeal(activity)
    }

}
