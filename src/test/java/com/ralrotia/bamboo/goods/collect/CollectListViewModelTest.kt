/*
 * Tests the collection list view models against the test backend, seeding owned collectibles
 * straight into its nfts array. signIn installs a context that is also UserInfoHolder's entry
 * point, so a fresh profile becomes the holder's user; it then logs that profile in and refreshes
 * config into the shared ConfigCache. The rarity and wallet managers are built on that cache. One
 * CollectStatus is shared by every manager in the class, so its collect flag is seen wherever it
 * is read. The tests cover paging through my collection with dealing items, who can see dealing
 * items, and when a trade record shows its price.
 */
package com.ralrotia.bamboo.goods.collect

import android.content.ContextWrapper
import backend.TestBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigManager
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.CollectStatus
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel
import com.ralrotia.bamboo.goods.rarity.GoodsRarityManager
import com.ralrotia.bamboo.goods.rarity.GoodsRarityStore
import com.ralrotia.bamboo.loginAs
import com.ralrotia.bamboo.setting.OfficialAccountsStore
import com.ralrotia.bamboo.user.self.SelfClickItemData
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserInfoHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import dagger.hilt.internal.GeneratedComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CollectListViewModelTest {

    /**
     * The app context doubles as a generated Hilt component with UserInfoEntryPoint, so
     * UserInfoHolder.userInfo returns the profile passed here.
     */
    private class Component(val profile: UserInfoProfile) : ContextWrapper(RuntimeEnvironment.getApplication()),
        GeneratedComponent, UserInfoHolder.UserInfoEntryPoint {
        override fun provideUserInfo() = profile
    }

    private val app = RuntimeEnvironment.getApplication()
    private val cache = ConfigCache(app)
    private val status = CollectStatus()

    private fun signIn(phone: String): UserInfoProfile {
        // A new profile is installed before the holder is read, so each test works on its own
        // signed-in user.
        AppContextHolder.setAppContext(Component(UserInfoProfile(app)))
        val profile = UserInfoHolder.userInfo
        loginAs(profile, phone)
        // Config is refreshed after login so that ConfigCache holds what the rarity and wallet
        // managers read.
        await { ConfigManager(cache).refreshConfig() }.getOrThrow()
        return profile
    }

    /** Owned collectibles of goods 1001 for uid, the last [dealing] of them still being dealt. */
    private fun own(uid: Long, count: Int, dealing: Int = 0) {
        val nfts = TestBackend.start().data.array("nfts")
        for (i in 1..count) {
            nfts.add(JsonObject().apply {
                addProperty("id", uid * 100 + i); addProperty("uid", uid); addProperty("goodsId", 1001)
                addProperty("orderId", uid * 100 + i); addProperty("status", if (i > count - dealing) "DealingBelong" else "SettledBelong")
                addProperty("acquired", 1700049600L); addProperty("rarity", 2); addProperty("chain", "c"); addProperty("hash", "h")
                add("traits", JsonArray()); add("records", JsonArray())
            })
        }
    }

    @Test
    fun myCollectionPagesShowsDealingSetsTheFlagAndResetsOnLogout() {
        val profile = signIn("13900000301")
        // Twenty-five items, all but the one with i = 1 still being dealt, make more than one
        // page.
        own(profile.userId, 25, dealing = 24)
        val viewModel = CollectListViewModel(CollectManager(profile, status), app, NFTPresentModel(),
            GoodsRarityManager(cache, GoodsRarityStore()), WalletManager(profile, WalletCache(cache)), OfficialAccountsStore(cache))

        // The first reload gives a page of 20 cards. Its first card is a dealing one, with the
        // Dealing tip and no rarity text, and the shared collect flag is set.
        await { viewModel.reloadList() }.getOrThrow()
        var cards = viewModel.listItems.filterIsInstance<CollectSubItemInfo>()
        assertEquals(20, cards.size)
        assertEquals(listOf(true, "Dealing", ""), listOf(cards[0].isDealing.get(), cards[0].bottomTipStr.get(), cards[0].goodsRarityConfig.desc))
        assertEquals(true, status.collectFlag.get())
        assertEquals(1, viewModel.displayItems.size)

        // A second reloadList brings the list to all 25 cards.
        await { viewModel.reloadList() }.getOrThrow()
        cards = viewModel.listItems.filterIsInstance<CollectSubItemInfo>()
        assertEquals(25, cards.size)
        // The last card is the one settled item, i = 1; it shows its formatted acquisition day and
        // the description for rarity 2.
        assertEquals(listOf(false, "Collected on 2023-11-15", "Rare"), listOf(cards[24].isDealing.get(), cards[24].bottomTipStrEn.get(), cards[24].goodsRarityConfig.desc))
        // The clock is moved on two seconds before the click; the test relies on that for the
        // click to select the card.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        cards[24].click.onClick(null)
        // The click selects the settled item, whose id is uid * 100 + 1.
        assertEquals(profile.userId * 100 + 1, viewModel.selectedItem.value!!.id)

        // A LogoutEvent on the event bus is delivered once the main looper idles; it empties the
        // list and puts a SelfClickItemData first in displayItems.
        EventBusUtil.postEvent(LogoutEvent(profile.getUserInfo(), false))
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.listItems.isEmpty())
        assertTrue(viewModel.displayItems[0] is SelfClickItemData)
    }

    @Test
    fun onlyTheOwnerSeesItemsBeingDealt() {
        val profile = signIn("13900000302")
        // Both users own one settled and one dealing item.
        own(profile.userId, 2, dealing = 1)
        own(20302, 2, dealing = 1)
        val manager = CollectManager(profile, status)
        val rarity = GoodsRarityManager(cache, GoodsRarityStore())

        val mine = OpenCollectListViewModel(manager, app, profile.userId, rarity)
        val theirs = OpenCollectListViewModel(manager, app, 20302, rarity)
        await { mine.refreshAll(); theirs.refreshAll() }.getOrThrow()

        // The owner's view lists both items, the dealing one first.
        assertEquals(listOf(true, false), mine.items.filterIsInstance<CollectSubItemInfo>().map { it.isDealing.get() })
        // Another user's view of 20302 shows only the settled item 2030201.
        assertEquals(listOf(20302L * 100 + 1), theirs.items.filterIsInstance<CollectSubItemInfo>().map { it.id })
    }

    @Test
    fun tradeHistoryHidesThePriceUnlessTheBuyerShowsPurchases() {
        val profile = signIn("13900000303")
        own(profile.userId, 1)
        val data = TestBackend.start().data
        val nft = data.find("nfts", "id", profile.userId * 100 + 1)
        nft.getAsJsonArray("records").add(JsonObject().apply {
            addProperty("uid", profile.userId); addProperty("price", 1999); addProperty("time", 1700049600L)
        })
        val manager = CollectManager(profile, status)

        // The public trade history returns the price as 0.0 with hiddenPrice set while the buyer
        // keeps purchases private.
        val hidden = await { manager.getOpenCollectTradeHistory(profile.userId * 100 + 1) }.getOrThrow().single()
        assertEquals(listOf(true, 0.0), listOf(hidden.hiddenPrice, hidden.price))
        // The opt-in is written into the backend's own user record, so the next request sees it.
        data.find("users", "uid", profile.userId).add("preferences", JsonObject().apply { addProperty("NFT_PURCHASE_RECORD", "On") })
        val shown = await { manager.getCollectTradeHistory(profile.userId * 100 + 1) }.getOrThrow().single()
        // The owner's trade history then shows the stored 1999 as 19.99, with hiddenPrice false
        // and the formatted purchase day.
        assertEquals(listOf(false, 19.99, "2023-11-15"), listOf(shown.hiddenPrice, shown.price, shown.purchaseTime))
    }
}
