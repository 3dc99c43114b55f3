/*
 * Checks that a report command sent through MainProcessUnityExt reaches the main-process service
 * and is reported with its parameters. Three top-level helpers set the stage: startReporting binds
 * the profile into the test application and starts ReportProxy, connectMainProcessService hands
 * the service's binder to bindService, and reportedEvent waits for a named event among those the
 * reporting library recorded. The command is sent on a background coroutine while the test thread
 * waits, first for the event and then for the reply.
 */
package com.ralrotia.bamboo.unity

import android.content.ComponentName
import android.os.Bundle
import backend.TestBackend
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.unity.service.MainProcessUnityExt
import com.ralrotia.bamboo.unity.service.MainProcessUnityService
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.manager.UserInfoHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.useSession
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.qimei.sdk.QimeiSDK
import hilt.TestApplication
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Starts reporting with a known device id, so ReportProxy sends events at once; requests carry the profile's session. */
fun startReporting(profile: UserInfoProfile) {
    val app = RuntimeEnvironment.getApplication() as TestApplication
    // Registers this profile, and below it UserInfoHolder's entry point, with the test application
    // before the context is handed to AppContextHolder.
    app.bindings[UserInfoProfile::class.java] = profile
    app.addEntryPoints(UserInfoHolder.UserInfoEntryPoint::class.java)
    AppContextHolder.setAppContext(app)
    useSession(profile)
    QimeiSDK.getInstance("YOUR_APP_ID").init(app)
    ReportProxy.init(app)
    ReportProxy.start()
}

/** Lets bindService reach the main-process service, as the system does. */
fun connectMainProcessService() {
    val app = RuntimeEnvironment.getApplication()
    // Creates the service and takes its binder directly, passing a null intent; bindService for
    // this component name then returns that binder.
    val binder = Robolectric.buildService(MainProcessUnityService::class.java).create().get().onBind(null)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainProcessUnityService::class.java), binder)
}

/** The newest reported event of that name, waiting for it. */
fun reportedEvent(name: String): Map<String, String> {
    // Polls until any event with that code is recorded; last then picks the newest one if several
    // share the code.
    TestBackend.await { BeaconReport.getInstance().reportedEvents.any { it.code == name } }
    return BeaconReport.getInstance().reportedEvents.last { it.code == name }.params
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class MainProcessUnityServiceTest {

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun reportCommandIsReportedByTheMainProcess() {
        startReporting(UserInfoProfile(RuntimeEnvironment.getApplication()))
        connectMainProcessService()
        var answer: String? = null
        // Runs on GlobalScope so that sendCmd suspends off the test thread while reportedEvent
        // polls; answer is written from that coroutine and read only after waiting for it.
        GlobalScope.launch {
            // Sends command 1 with the event name and report_params as a JSON string; the
            // assertion below requires channel to come out of that JSON as a parameter of its own.
            answer = MainProcessUnityExt.sendCmd(RuntimeEnvironment.getApplication(), 1, "AR_platform_share_click",
                Bundle().apply { putString("report_params", "{\"channel\":\"saveImage\"}") })
        }
        val params = reportedEvent("AR_platform_share_click")
        assertEquals("saveImage", params["channel"])
        TestBackend.await { answer != null }
        // The reply is an empty string, not null, once the command has been handled.
        assertEquals("", answer)
    }
}
