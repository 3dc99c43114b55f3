/*
 * Exercises GoodsDetailViewModel over GoodsDetailManager and the test backend. It covers the sale
 * state each goods reaches, the countdown that puts a goods on sale, which pay error codes make
 * the view model reload its detail, and the paging of recent buyers. getGoodsDetail fills
 * detailStateLiveData and viewStateLiveData, the latter a GoodsCountDownInfo of stock and whether
 * the goods is on sale; load waits for it and returns that state. Timed steps combine a real
 * sleep, because saleStart is set from wall-clock seconds, with idling the main looper for the
 * view model's own timers.
 */
package com.ralrotia.bamboo.goods

import app.net.ApiException
import backend.TestBackend
import com.ralrotia.commonutils.AppContextHolder
import com.google.gson.JsonObject
import com.ralrotia.bamboo.goods.detail.GoodsCountDownInfo
import com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailManager
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.useSession
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GoodsDetailTest {

    private val profile = UserInfoProfile(RuntimeEnvironment.getApplication())
    private lateinit var viewModel: GoodsDetailViewModel

    @Before
    fun setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication())
        useSession(profile)
        viewModel = GoodsDetailViewModel(GoodsDetailManager(profile), profile)
    }

    /**
     * Returns the view state left by this load, so each call reflects only the goods just loaded.
     */
    private fun load(goodsId: Long, skuId: Long): GoodsCountDownInfo {
        await { viewModel.getGoodsDetail(goodsId, skuId) }.getOrThrow()
        return viewModel.viewStateLiveData.value!!
    }

    private fun goods(id: Long): JsonObject = TestBackend.start().data.find("goods", "goodsId", id)

    @Test
    fun saleStatesOnSaleSoldOutAndNotYet() {
        // Goods 1001 is on sale with the stock read straight from the backend, 1002 is on sale
        // with stock 0, and 1004 is not yet on sale with stock 30.
        assertEquals(GoodsCountDownInfo(goods(1001).get("stock").asInt, true), load(1001, 7001))
        assertEquals("Jade Bamboo", viewModel.detailStateLiveData.value!!.goodsDetailInfo.baseInfo.goodsName)
        assertEquals(GoodsCountDownInfo(0, true), load(1002, 7002))
        assertEquals(GoodsCountDownInfo(30, false), load(1004, 7004))
        // A goods not yet on sale fills countDownText with the start countdown.
        assertTrue(viewModel.countDownText.get()!!.startsWith("Starts in"))
    }

    @Test
    fun countdownEndSwitchesToOnSale() {
        // Copies goods 1003 under a new id with a start two seconds from now in epoch seconds, so
        // the switch can be watched without changing the shared entries.
        val soon = goods(1003).deepCopy().apply {
            addProperty("goodsId", 1901)
            addProperty("saleStart", System.currentTimeMillis() / 1000 + 2)
        }
        TestBackend.start().data.array("goods").add(soon)
        assertEquals(false, load(1901, 7003).isSale)

        // The real sleep passes the two-second start, and idling the main looper for six seconds
        // then runs the view model's countdown.
        Thread.sleep(2100)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        TestBackend.await { viewModel.viewStateLiveData.value!!.isSale }
        // The copy keeps goods 1003's stock of 200, and the countdown text is cleared once the
        // goods is on sale.
        assertEquals(GoodsCountDownInfo(200, true), viewModel.viewStateLiveData.value)
        assertEquals("", viewModel.countDownText.get())
    }

    @Test
    fun payErrorCodesReloadTheDetail() {
        load(1003, 7003)
        val shown = viewModel.detailStateLiveData.value
        // Code 1080201 leaves the detail alone: after four seconds of looper time the very same
        // object is still shown.
        viewModel.checkErrorCode(ApiException(1, 1080201, "handled", null))
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(shown, viewModel.detailStateLiveData.value)

        // Code 1080300 reloads the detail, seen as a new object in detailStateLiveData.
        viewModel.checkErrorCode(ApiException(1, 1080300, "sold out", null))
        TestBackend.await { viewModel.detailStateLiveData.value !== shown }
        val reloaded = viewModel.detailStateLiveData.value
        assertNotEquals(null, reloaded)
        assertTrue(reloaded !== shown)

        // Code 1080301 reloads too; the test lets three seconds of looper time pass before waiting
        // for the new object.
        viewModel.checkErrorCode(ApiException(1, 1080301, "not yet", null))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        TestBackend.await { viewModel.detailStateLiveData.value !== reloaded }
        assertTrue(viewModel.detailStateLiveData.value !== reloaded)
    }

    @Test
    fun purchaseRecordsPageByCursorAndHideBuyersWhoKeepThemPrivate() {
        val data = TestBackend.start().data
        // Only user 10001 opts into showing purchase records, so every other buyer must come back
        // anonymous.
        data.find("users", "uid", 10001).add("preferences", JsonObject().apply { addProperty("NFT_PURCHASE_RECORD", "On") })
        // Adds 35 purchases of goods 1902 with rising times; only the last and newest one, i ==
        // 34, is by user 10001.
        for (i in 0 until 35) {
            data.array("purchases").add(JsonObject().apply {
                addProperty("goodsId", 1902); addProperty("skuId", 7902)
                addProperty("uid", if (i == 34) 10001 else 10002); addProperty("time", 1700000000 + i)
            })
        }
        // The first page starts at cursor 0 with size 30, and the second resumes from the cursor
        // the first returned.
        await { viewModel.getGoodsRecentPurchase(1902, 7902, 0, 30) }.getOrThrow()
        val first = viewModel.recentBuyInfoLiveData.value!!
        await { viewModel.getGoodsRecentPurchase(1902, 7902, first.cursor, 30) }.getOrThrow()
        val second = viewModel.recentBuyInfoLiveData.value!!

        // 35 records at 30 a page give 30 and then 5, with isMore true only on the first page,
        // while total counts all 35.
        assertEquals(listOf(30, 5), listOf(first.infos.size, second.infos.size))
        assertEquals(listOf(true, false), listOf(first.isMore, second.isMore))
        assertEquals(35L, first.total)
        assertEquals("Recent buyers", first.title)
        // newest first: the one buyer who shows purchases, then the anonymous ones
        assertEquals(listOf("Mei", "Anonymous collector"), first.infos.take(2).map { it.nickName })
        // Anonymous buyers are returned with uid 0 rather than their own id.
        assertEquals(listOf(10001L, 0L), first.infos.take(2).map { it.uid })
    }
}
