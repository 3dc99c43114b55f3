/*
 * Signs in, taps a collectible on the profile page and checks its detail screen: owner and title,
 * the id of the row titled Transaction hash, a title bar that keeps three children after repeated
 * loads, and saving the cover through the permission prompt, seen as the success toast in the
 * driver's description.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.view.ViewGroup
import com.ralrotia.bamboo.ProgramDriving
import com.tencent.bamboo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class CollectDetailProgramTest : ProgramDriving() {

    @Test
    fun collectibleOpensItsDetailWithOwnerNameAndTitledNftRows() {
        signInToMe()
        driver.step("tap Paper Lantern")
        awaitView("Transaction hash")
        assertTrue(driver.current() is CollectDetailActivity)
        assertEquals("Mei", text("owner_name"))
        assertEquals("Paper Lantern", text("collect_name"))
        val row = driver.find("Transaction hash")!!
        assertEquals("title_view", row.resources.getResourceEntryName(row.id))
        // the title bar holds back, a space and one "more" icon however often the detail loads
        driver.settle(2000)
        assertEquals(3, (driver.find("title_bar") as ViewGroup).findViewById<ViewGroup>(R.id.linear_item_root).childCount)

        // the cover, served from an address with dots in its host, is saved to the gallery
        steps("tap Download", "tap Allow", "grant", "wait 1000")
        // The toast text is taken from the app's save_success string rather than written out, so
        // the check follows whatever that string holds.
        val saved = "toast: " + RuntimeEnvironment.getApplication().getString(R.string.save_success)
        assertTrue(driver.describe().lines().contains(saved))
    }
}
