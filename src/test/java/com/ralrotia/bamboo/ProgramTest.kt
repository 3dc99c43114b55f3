/*
 * Runs the whole application under Robolectric against the test backend, which starts before the
 * application does. One test goes from launch through the agreement prompt to a filled feed. One
 * walks every route in the router table while signed out and checks that each lands on its target
 * screen, or on the splash a login guard sends to. One follows the AR guide through the camera
 * permission until CameraX starts.
 */
package com.ralrotia.bamboo

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.ralrotia.bamboo.base.HiltProxyApplication
import com.ralrotia.bamboo.home.HomeActivity
import com.ralrotia.bamboo.user.protocol.UserProtocolChecker
import com.ralrotia.bamboo.user.protocol.UserProtocolManager
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoHolder
import com.ralrotia.route.DMRouter
import com.ralrotia.route.DMRouterInit
import com.ralrotia.route.DMRouterMeta
import com.tencent.bamboo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import run.Driver

/** The program as it starts from the launcher: the application, the splash, the home screen and its routes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltProxyApplication::class)
class ProgramTest {

    companion object {
        /** Before the application starts, so its start already reaches the backend. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }

    @Test
    fun launcherOpensHomeWithTheFeedOnceTheAgreementIsAccepted() {
        val driver = Driver()
        // No agreement has been accepted yet, so the launch stays on Home with the agreement
        // prompt that the tap below answers.
        driver.launch()
        assertTrue(driver.current() is HomeActivity)
        driver.settle(1200)
        driver.tap(RuntimeEnvironment.getApplication().getString(R.string.agree))
        driver.settle(300)
        assertTrue(UserProtocolChecker.isAgreed())
        // The feed counts as loaded once some RecyclerView under the current window holds more
        // than one item.
        TestBackend.await { lists(driver.current()!!.window.decorView).any { (it.adapter?.itemCount ?: 0) > 1 } }
    }

    @Test
    fun everyRouteOpensItsScreenOrItsGuard() {
        UserProtocolManager().agree()
        // signed out, whatever session an earlier test left in the process-wide holder
        await { UserInfoHolder.userInfo.clearUserInfo() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val routes = HashMap<String, DMRouterMeta>().also { DMRouterInit.loadDMRouter(it) }
        for ((route, meta) in routes) {
            // what the previous screen started on its own is not this route's
            while (shadowOf(home).nextStartedActivity != null || shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
            DMRouter.getInstance().build(route).withActivity(home).jump()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // A start may be recorded on the home activity or on the application, depending on the
            // context used, so either queue is accepted.
            val started = shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val target = started!!.component!!.className
            // signed out, a login guard refuses with its tip and leaves through the splash
            val expected = if (meta.interceptClassName?.substringAfterLast('.')?.startsWith("Login") == true) "com.ralrotia.bamboo.SplashActivity" else meta.targetClassName
            assertEquals(route, expected, target)
            // Creates the started screen from its own intent, so each target's startup code runs;
            // whatever that screen starts is drained before the next route.
            Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), started).setup()
        }
    }

    @Test
    fun arGuideCameraStartsOnceThePermissionIsGranted() {
        UserProtocolManager().agree()
        val driver = Driver()
        driver.launch()
        driver.open("zz://ARGuide")
        driver.settle(1000)
        driver.tap(RuntimeEnvironment.getApplication().getString(R.string.go_to_authorization))
        driver.step("grant")
        // CameraX starts without an error of its own (no camera device here, so the preview stays empty)
        val cameraX = ShadowLog.getLogsForTag("CameraX")
        // Requires at least one CameraX log line, which proves CameraX ran, and no line at error
        // level.
        assertTrue(cameraX.isNotEmpty() && cameraX.none { it.type == Log.ERROR })
    }

    /**
     * RecyclerView is tested before ViewGroup because it is a ViewGroup; lists nested inside a
     * RecyclerView are not searched.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
