/*
 * Loads the goods feed through GoodsMainManager and GoodsMainViewModel and checks paging, the item
 * class each card maps to, and removing a card. setUp signs out and runs retryLoad, so every test
 * starts with the first page in dataList followed by a ListLoadMoreBean footer. The manager is
 * also called directly to show the cursor arithmetic behind the view model's paging.
 */
package com.ralrotia.bamboo.goods

import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.bamboo.component.ListLoadMoreBean
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.goods.main.GoodsMainBannerInfo
import com.ralrotia.bamboo.goods.main.GoodsMainImageInfo
import com.ralrotia.bamboo.goods.main.GoodsMainSeriesInfo
import com.ralrotia.bamboo.goods.main.GoodsMainViewModel
import com.ralrotia.bamboo.goods.main.JumpActionItem
import com.ralrotia.bamboo.goods.main.NotSupportedClickListener
import com.ralrotia.bamboo.goods.main.home.GoodsMainManager
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.useSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoodsMainTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var manager: GoodsMainManager
    private lateinit var viewModel: GoodsMainViewModel

    @Before
    fun setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication())
        // a signed-out session, not one that an earlier class left
        useSession(UserInfoProfile(app))
        manager = GoodsMainManager(ConfigCache(app))
        viewModel = GoodsMainViewModel(manager, app)
        // Each test starts with the first page loaded: 20 cards and the footer.
        await { viewModel.retryLoad() }.getOrThrow()
    }

    @Test
    fun pagesFollowTheCursorUntilNoMore() {
        val first = await { manager.getGoodsMainPage(0, 2) }.getOrThrow()
        val second = await { manager.getGoodsMainPage(first.cursor, 2) }.getOrThrow()
        val last = await { manager.getGoodsMainPage(second.cursor, 30) }.getOrThrow()

        // The cursor counts the cards served so far: 0 + 2 = 2, 2 + 2 = 4, then 4 + 20 = 24 when
        // 30 are asked for but only 20 remain, which also turns isMore false.
        assertEquals(listOf(2, 4, 24), listOf(first.cursor, second.cursor, last.cursor))
        assertEquals(listOf(true, true, false), listOf(first.isMore, second.isMore, last.isMore))
        assertEquals(20, last.cardList.size)
        // the feed's 24 cards take two pages of 20: the second load ends it, a further load adds nothing
        assertEquals(21, viewModel.dataList.size)
        // loadMore adds the remaining 4 cards for 25 entries and switches the footer's hasMore
        // off; a further call finds nothing and leaves the list at 25.
        await { viewModel.loadMore() }.getOrThrow()
        assertEquals(25, viewModel.dataList.size)
        assertFalse((viewModel.dataList.last() as ListLoadMoreBean).hasMore.get()!!)
        await { viewModel.loadMore() }.getOrThrow()
        assertEquals(25, viewModel.dataList.size)
    }

    @Test
    fun cardsMapToTheirKinds() {
        // Drops the footer, leaving the first page's 20 cards in feed order.
        val items = viewModel.dataList.dropLast(1)
        assertEquals(
            listOf(GoodsMainBannerInfo::class, GoodsMainImageInfo::class, GoodsMainSeriesInfo::class, GoodsMainImageInfo::class,
                JumpActionItem::class, GoodsMainImageInfo::class) + List(14) { GoodsMainImageInfo::class },
            items.map { it::class })
        val singles = items.filterIsInstance<GoodsMainImageInfo>()
        // The single cards run 1001 to 1003 and then 1005 to 1018, seventeen in all.
        assertEquals(listOf(1001L, 1002L, 1003L) + (1005L..1018L), singles.map { it.goodsId })
        assertEquals(listOf("Limited", "Sold out"), singles.take(2).map { it.actionContent })
        // The third card is a series, identified by its spu id rather than a goods id.
        assertEquals(502L, (items[2] as GoodsMainSeriesInfo).spuId)
        // A jump card gets NotSupportedClickListener as its click object.
        assertSame(NotSupportedClickListener, (items[4] as JumpActionItem).jump)
    }

    @Test
    fun shieldRemovesOnlyTheChosenCard() {
        // A matching id alone removes nothing: with second argument 0 all 17 single cards remain.
        viewModel.removeItem(1002, 0)
        assertEquals(17, viewModel.dataList.count { it is GoodsMainImageInfo })

        // With the matching second argument, 3 removes the single card 1002 and 1 removes the
        // series 502, and all other cards stay.
        viewModel.removeItem(1002, 3)
        viewModel.removeItem(502, 1)
        assertEquals(listOf(1001L, 1003L) + (1005L..1018L), viewModel.dataList.filterIsInstance<GoodsMainImageInfo>().map { it.goodsId })
        assertTrue(viewModel.dataList.none { it is GoodsMainSeriesInfo })
    }
}
