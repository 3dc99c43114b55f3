/*
 * After a sign-in, opens the phone change page by its link and checks that the phone field shows
 * the user's current number.
 */
package com.ralrotia.bamboo.user.phone

import com.ralrotia.bamboo.ProgramDriving
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneChangeProgramTest : ProgramDriving() {

    @Test
    fun changePhoneOpensWithTheCurrentNumber() {
        signInLin()
        driver.step("open zz://phoneChange")
        assertEquals("13800000002", text("et_phone"))
    }
}
