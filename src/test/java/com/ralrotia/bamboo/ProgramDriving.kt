/*
 * Gives program-driving test classes one shared setup. The backend starts once per class before
 * the application exists. Before each test the agreement is accepted, and the program is launched
 * through Driver and given 1.2 s to settle. The helpers wrap Driver's script steps so sign-in
 * flows read as a user's taps and typing, and they wait for views to appear rather than for fixed
 * times.
 */
package com.ralrotia.bamboo

import android.widget.TextView
import backend.TestBackend
import com.ralrotia.bamboo.base.HiltProxyApplication
import com.ralrotia.bamboo.user.protocol.UserProtocolManager
import com.ralrotia.groupx.user.smsCode
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import run.Driver

/**
 * The program launched with the agreement accepted, driven as a user would. Each such test class
 * runs in a process of its own (surefire's program-test): the signed-in session is held process-wide
 * by the first application, so one class signs in once, in its one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltProxyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ProgramDriving {

    companion object {
        /** Before the application starts, so its start already reaches the backend. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }

    protected val driver = Driver()

    @Before
    fun launch() {
        // Accepted before launch, so the start does not stop at the agreement prompt that
        // ProgramTest taps through.
        UserProtocolManager().agree()
        driver.launch()
        driver.settle(1200)
    }

    protected fun steps(vararg lines: String) = lines.forEach { driver.step(it) }

    /**
     * Fails on the cast when the id finds no view or finds a view that is not a TextView.
     */
    protected fun text(id: String) = (driver.find(id) as TextView).text.toString()

    /** Lets the program run until the view shows, for up to ten seconds. */
    protected fun awaitView(target: String) {
        // Twenty rounds of 500 ms make up the ten seconds; once the view is found, the remaining
        // rounds skip settling and the loop ends quickly.
        for (i in 0 until 20) if (driver.find(target) == null) driver.settle(500)
    }

    /** Mei (10001) by one-key login, then the Me tab with her collection. */
    protected fun signInToMe() {
        steps("tap Me", "tapchild protocol 0")
        awaitView("138****0001")
        steps("tap tv_login", "wait 1000", "tap Me")
        awaitView("Paper Lantern")
    }

    /** Lin (13800000002) by phone number and the SMS code the backend issues. */
    protected fun signInLin() {
        steps("tap Me", "tap iv_other_phone", "type et_phone 13800000002", "tapchild protocol 0")
        val code = smsCode("13800000002") { driver.step("tap Next") }
        steps("type et_verity_phone $code", "wait 1000")
    }
}
