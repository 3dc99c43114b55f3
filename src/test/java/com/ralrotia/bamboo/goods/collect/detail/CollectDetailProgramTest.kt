package com.ralrotia.bamboo.goods.collect.detail

import com.ralrotia.bamboo.ProgramDriving
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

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
    }
}
