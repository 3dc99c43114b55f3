package com.ralrotia.bamboo.goods

import android.widget.TextView
import backend.TestBackend
import com.google.gson.JsonObject
import com.ralrotia.bamboo.base.HiltProxyApplication
import com.ralrotia.bamboo.goods.detail.GoodsDetailActivity
import com.ralrotia.bamboo.goods.detail.GoodsResDetailActivity
import com.ralrotia.bamboo.user.protocol.UserProtocolManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import run.Driver

/** The goods feed, the goods detail and its sheets, as a user reaches them from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltProxyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoodsProgramTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }

    private val driver = Driver()

    @Before
    fun launch() {
        UserProtocolManager().agree()
        driver.launch()
    }

    /** Settles until the view shows, then gives its text. */
    private fun shown(target: String): String {
        for (i in 0 until 50) {
            driver.find(target)?.let { return (it as? TextView)?.text?.toString().orEmpty() }
            driver.settle(200)
        }
        throw AssertionError("$target never shows\n" + driver.describe())
    }

    @Test
    fun feedCardShowsItsGoodsAndOpensItsDetailWithPriceAndBuyState() {
        assertEquals("Jade Bamboo", shown("tv_goods_name"))
        assertEquals("Green Studio", shown("tv_brand_name"))
        driver.tap("Jade Bamboo")
        assertEquals("9.9", shown("price"))
        assertTrue(driver.current() is GoodsDetailActivity)
        assertTrue(driver.find("Buy now")!!.isEnabled)

        driver.open("zz://detail?spuId=1002")
        assertEquals("Sold out", shown("btn_buy"))
        assertFalse(driver.find("btn_buy")!!.isEnabled)
    }

    @Test
    fun mediaLinkOpensItsPage() {
        driver.open("zz://goods_res_detail?goods_res_type=image")
        driver.settle(300)
        assertTrue(driver.current() is GoodsResDetailActivity)
    }

    @Test
    fun brandSheetListsTheGoodsTags() {
        driver.open("zz://detail?spuId=1001")
        shown("tag_desc")
        driver.tap("tag_desc")
        assertEquals("Issued by the brand", shown("Issued by the brand"))
        assertEquals("100 in the series", shown("100 in the series"))
    }

    @Test
    fun recentBuyersShowTheNameOfABuyerWhoShowsPurchases() {
        TestBackend.start().data.find("users", "uid", 10002)
            .add("preferences", JsonObject().apply { addProperty("NFT_PURCHASE_RECORD", "On") })
        driver.open("zz://detail?spuId=1001")
        shown("tag_desc")
        driver.step("scroll detail 400")
        driver.tap("name_text")
        assertEquals("Lin", shown("Lin"))
        assertEquals("Anonymous collector", shown("Anonymous collector"))
    }
}
