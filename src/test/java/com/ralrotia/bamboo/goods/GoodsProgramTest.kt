/*
 * Drives the running app through ProgramDriving, starting from the launcher. Views are found by id
 * name or visible text, taps and deep links go through driver, and awaitView blocks until a view
 * appears. The tests follow a feed card into its detail and open a detail directly by spu id. They
 * also open a media page, the brand sheet and the recent-buyers sheet.
 */
package com.ralrotia.bamboo.goods

import backend.TestBackend
import com.google.gson.JsonObject
import com.ralrotia.bamboo.ProgramDriving
import com.ralrotia.bamboo.goods.detail.GoodsDetailActivity
import com.ralrotia.bamboo.goods.detail.GoodsResDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The goods feed, the goods detail and its sheets, as a user reaches them from the launcher. */
class GoodsProgramTest : ProgramDriving() {

    @Test
    fun feedCardShowsItsGoodsAndOpensItsDetailWithPriceAndBuyState() {
        awaitView("tv_goods_name")
        assertEquals("Jade Bamboo", text("tv_goods_name"))
        assertEquals("Green Studio", text("tv_brand_name"))
        // Tapping the card by its goods name must land on GoodsDetailActivity with the price shown
        // and the buy button enabled.
        driver.tap("Jade Bamboo")
        awaitView("price")
        assertTrue(driver.current() is GoodsDetailActivity)
        assertEquals("9.9", text("price"))
        assertTrue(driver.find("Buy now")!!.isEnabled)

        // A deep link by spu id opens the detail without going through the feed.
        driver.open("zz://detail?spuId=1002")
        awaitView("Sold out")
        // Goods 1002 shows Sold out, and its buy button, found by id this time, is disabled.
        assertFalse(driver.find("btn_buy")!!.isEnabled)
    }

    @Test
    fun mediaLinkOpensItsPage() {
        // step takes a command string; open with a resource type query lands on
        // GoodsResDetailActivity.
        driver.step("open zz://goods_res_detail?goods_res_type=image")
        assertTrue(driver.current() is GoodsResDetailActivity)
    }

    @Test
    fun brandSheetListsTheGoodsTags() {
        driver.open("zz://detail?spuId=1001")
        awaitView("tag_desc")
        // Tapping the tag row opens the brand sheet, which lists the goods' tags.
        driver.tap("tag_desc")
        awaitView("Issued by the brand")
        assertNotNull(driver.find("100 in the series"))
    }

    @Test
    fun recentBuyersShowTheNameOfABuyerWhoShowsPurchases() {
        // User 10002 opts into showing purchases before the detail opens, so that buyer's name is
        // listed while the others stay anonymous.
        TestBackend.start().data.find("users", "uid", 10002)
            .add("preferences", JsonObject().apply { addProperty("NFT_PURCHASE_RECORD", "On") })
        driver.open("zz://detail?spuId=1001")
        awaitView("tag_desc")
        // The recent-buyers row sits below the first screen, so the detail is scrolled by 400
        // before waiting for it.
        driver.step("scroll detail 400")
        awaitView("name_text")
        driver.tap("name_text")
        awaitView("Lin")
        assertNotNull(driver.find("Anonymous collector"))
    }
}
