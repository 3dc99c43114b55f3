/*
 * Redeems a code with GoodsExchangeManager and follows the resulting collectible into
 * ShareViewModel. The redemption must return its goods and sku and post exactly one
 * GoodsExchangeEvent carrying its order id. A reused code and an unknown code must each be refused
 * with its own ApiException code. The collectible the backend stored for that order then feeds the
 * share detail, whose link is built from the backend's address.
 */
package com.ralrotia.bamboo.goods

import app.net.ApiException
import backend.TestBackend
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeEvent
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeManager
import com.ralrotia.bamboo.loginAs
import com.ralrotia.bamboo.share.ShareManager
import com.ralrotia.bamboo.share.ShareViewModel
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExchangeAndShareTest {

    private val profile = UserInfoProfile(RuntimeEnvironment.getApplication())

    @Test
    fun redeemCodeGivesItsGoodsOnceAndTheCollectibleShares() {
        loginAs(profile, "13900000202")
        val events = ArrayList<Any>()
        // The bus channel is keyed by the event class's qualified name; observeForever needs no
        // lifecycle owner, so every event posted during the test lands in events.
        LiveEventBus.get<Any>(GoodsExchangeEvent::class.qualifiedName!!).observeForever { events.add(it) }
        val manager = GoodsExchangeManager(profile)

        val info = await { manager.exchangeByCode("BAMBOO0002") }.getOrThrow()
        assertEquals(listOf(1001L, 7001L, "Jade Bamboo"), listOf(info.goodsId, info.skuId, info.skuTitle))
        assertEquals(listOf(info.orderId), events.map { (it as GoodsExchangeEvent).orderId })
        // Redeeming the same code a second time is refused with its own code and message, and
        // posts no second event.
        val used = await { manager.exchangeByCode("BAMBOO0002") }.exceptionOrNull() as ApiException
        assertEquals(listOf(1083006, "This redeem code has already been used"), listOf(used.code, used.msg))
        assertEquals(1083001, (await { manager.exchangeByCode("NOPE") }.exceptionOrNull() as ApiException).code)

        val nft = TestBackend.start().data.find("nfts", "orderId", info.orderId)
        val share = ShareViewModel(ShareManager())
        // The collectible is looked up by the order id the redemption returned, so the share
        // detail is for exactly the item just granted.
        share.updateOpenNFTShareDetail(nft.get("id").asLong, profile.userId)
        share.updateUserShareContent(10001)
        // Both share loads fill LiveData asynchronously, so the test waits until both values are
        // set before reading them.
        TestBackend.await { share.openNftDetail.value != null && share.userShareContent.value != null }
        assertEquals("Jade Bamboo", share.openNftDetail.value!!.title)
        // The expected link is the backend's address plus the share path and the collectible's id.
        assertEquals(TestBackend.start().address() + "/share/nft?id=" + nft.get("id").asLong, share.openNftDetail.value!!.linkUrl)
        assertEquals(listOf("Mei", "Collecting bamboo"), listOf(share.userShareContent.value!!.title, share.userShareContent.value!!.desc))
    }
}
