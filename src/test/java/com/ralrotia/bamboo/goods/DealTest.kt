/*
 * Drives DealManager against the test backend with a real Activity and checks what a purchase
 * leaves in the backend's data: owned collectibles, stock and the order's panel. setUp logs a user
 * in, builds the manager over a PayProxy for that profile and sets walletStatus on the backend's
 * record of that user. The tests then change the next payment answer or remove the wallet flag
 * before each buy. Each buy waits for the manager's result, read with getOrThrow for success and
 * exceptionOrNull for refusals.
 */
package com.ralrotia.bamboo.goods

import android.app.Activity
import app.net.ApiException
import backend.TestBackend
import com.ralrotia.commonutils.AppContextHolder
import com.google.gson.JsonObject
import com.ralrotia.bamboo.goods.deal.DealManager
import com.ralrotia.bamboo.loginAs
import com.ralrotia.bamboo.pay.PayProxy
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pay.midas.wrapper.MidasPay

@RunWith(RobolectricTestRunner::class)
class DealTest {

    private val profile = UserInfoProfile(RuntimeEnvironment.getApplication())
    /**
     * buyGoods is given an Activity to start payment from; a bare one built through setup is
     * enough.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var deal: DealManager
    private lateinit var user: JsonObject

    @Before
    fun setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication())
        loginAs(profile, "13900000201")
        deal = DealManager(PayProxy(profile), profile)
        user = TestBackend.start().data.find("users", "uid", profile.userId)
        // The property is written into the backend's own user object, so later requests see it;
        // refusedPurchasesCarryTheirCodes removes it to reach the wallet refusal.
        user.addProperty("walletStatus", 1)
    }

    /**
     * Reads the backend's nfts array afresh on each call and keeps only this user's entries, so
     * counts taken before and after a buy can be compared.
     */
    private fun nfts() = TestBackend.start().data.array("nfts").map { it.asJsonObject }
        .filter { it.get("uid").asLong == profile.userId }

    /**
     * The trailing 0, 0 and empty string are passed unchanged to every purchase in these tests.
     */
    private fun buy(goodsId: Long, skuId: Long) = await { deal.buyGoods(activity, goodsId, skuId, 0, 0, "") }

    @Test
    fun unpaidOrderGivesNothingAndPaidOrderGivesTheCollectible() {
        val stock = TestBackend.start().data.find("goods", "goodsId", 1001).get("stock").asInt
        val owned = nfts().size
        // With no payment answer prepared, the order comes back with status 1 and the user's
        // collectible count is unchanged.
        val cancelled = buy(1001, 7001).getOrThrow()
        assertEquals(1, cancelled.status)
        assertEquals(owned, nfts().size)

        // answerNextPaid makes the next payment succeed, so the same goods and sku bought again
        // now end with status 0.
        MidasPay.answerNextPaid()
        val paid = buy(1001, 7001).getOrThrow()
        assertEquals(0, paid.status)
        // Exactly one collectible must carry the paid order's id, and it must be of goods 1001.
        assertEquals(listOf(1001L), nfts().filter { it.get("orderId").asLong == paid.orderId.toLong() }.map { it.get("goodsId").asLong })
        // Stock read before both buys has dropped by exactly one after both, so the unpaid order
        // took none.
        assertEquals(stock - 1, TestBackend.start().data.find("goods", "goodsId", 1001).get("stock").asInt)

        val panel = await { deal.getGoodsBuyPanelInfo(paid.orderId, "") }.getOrThrow()
        assertEquals("See my collection", panel.jumpContent)
        assertEquals("zz://main?index=self", panel.jumpUrl)
    }

    @Test
    fun refusedPurchasesCarryTheirCodes() {
        val owned = nfts().size
        // The payment layer fails with code -2; the resulting CodeException keeps that code but
        // carries the app's own message rather than the one given here.
        MidasPay.answerNextFailed(-2, "fast click")
        val fast = buy(1003, 7003).exceptionOrNull() as CodeException
        assertEquals(listOf(-2, "Too fast, please try again"), listOf(fast.code, fast.msg))

        // Goods 1002 and 1004 are refused by the backend before payment, each with its own
        // ApiException code.
        assertEquals(1080300, (buy(1002, 7002).exceptionOrNull() as ApiException).code)
        assertEquals(1080301, (buy(1004, 7004).exceptionOrNull() as ApiException).code)
        // Without walletStatus, goods 1003, which reached payment above, is refused with the
        // wallet code instead; none of these refusals added a collectible.
        user.remove("walletStatus")
        assertEquals(1080100, (buy(1003, 7003).exceptionOrNull() as ApiException).code)
        assertEquals(owned, nfts().size)
    }
}
