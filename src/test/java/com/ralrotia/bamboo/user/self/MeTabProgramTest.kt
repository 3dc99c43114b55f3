/*
 * After signInToMe, checks that the Me tab shows the user's uid in its description and lists an
 * item from the user's collection.
 */
package com.ralrotia.bamboo.user.self

import com.ralrotia.bamboo.ProgramDriving
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class MeTabProgramTest : ProgramDriving() {

    @Test
    fun meTabListsTheSignedInUsersCollection() {
        signInToMe()
        assertEquals("UID: 10001", text("description"))
        assertNotNull(driver.find("Paper Lantern"))
    }
}
