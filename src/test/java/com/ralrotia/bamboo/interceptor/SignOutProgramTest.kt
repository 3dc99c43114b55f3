/*
 * Drives the app's screens through scripted steps to check that logging out from settings, while
 * the wallet is still being polled, never shows the abnormal-account toast. The steps tap through
 * the logout confirmation and then wait, after which the driver's description of the screen is
 * searched for that toast line.
 */
package com.ralrotia.bamboo.interceptor

import com.ralrotia.bamboo.ProgramDriving
import com.tencent.bamboo.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class SignOutProgramTest : ProgramDriving() {

    /** Lin's wallet is still being polled when she signs out: its refusals must not take her for an abnormal account. */
    @Test
    fun signingOutLeavesNoEndlessAccountChecks() {
        signInLin()
        steps("open zz://setting", "tap Log out", "wait 500", "tap tv_right_text", "wait 3000")
        val tip = "toast: " + RuntimeEnvironment.getApplication().getString(R.string.account_abnormal_tip)
        assertFalse(driver.describe().lines().any { it == tip })
    }
}
