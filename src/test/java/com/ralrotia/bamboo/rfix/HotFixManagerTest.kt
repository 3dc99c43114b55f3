/*
 * Checks that HotFixManager asks the patch service for a patch when it starts and again after each
 * login, sending the current user id. It sets the session component, supplies app info through a
 * proxy and issues a device id. Before each step it clears the patch library's last response, then
 * waits for a new one.
 */
package com.ralrotia.bamboo.rfix

import android.content.ContextWrapper
import backend.TestBackend
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.loginAs
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.report.EventReporter
import com.tencent.qimei.sdk.QimeiSDK
import com.tencent.rfix.lib.RFix
import dagger.hilt.internal.GeneratedComponent
import deviceinfo.AppInfoProvider
import deviceinfo.DeviceInfoManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotFixManagerTest {

    /** The application's component, as far as the session facade asks it. */
    private class Component(val profile: UserInfoProfile) : ContextWrapper(RuntimeEnvironment.getApplication()),
        GeneratedComponent, UserInfoHolder.UserInfoEntryPoint {
        override fun provideUserInfo() = profile
    }

    @Test
    fun everyLoginAsksForAPatchForThatUser() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setAppContext(Component(UserInfoProfile(app)))
        val profile = UserInfoHolder.userInfo
        await { profile.clearUserInfo() }
        TestBackend.start()
        val info = mapOf<String, Any>("getAppId" to 0, "getOaid" to "ZZ", "getBuildType" to 1, "getVersion" to "1.5.6.1283", "getBuildNumber" to "YOUR_APP_ID")
        // The proxy answers getUID with 0L, the other listed getters from the map, and every other
        // method with an empty string.
        DeviceInfoManager.getInstance().setAppInfo(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppInfoProvider::class.java)) { _, method, _ ->
            if (method.name == "getUID") 0L else info[method.name] ?: ""
        } as AppInfoProvider)
        // the device id is issued after consent, with the first report
        QimeiSDK.getInstance("YOUR_APP_ID").init(app)
        EventReporter.send("android_start", null)

        val rFix = RFix.getInstance()
        // Clearing the last response means the wait below only passes once a new answer has come
        // back.
        rFix.configManager.lastResponse = null
        HotFixManager(app).start()
        TestBackend.await { rFix.configManager.lastResponse != null }
        // Before any login, the request carries user id 0.
        assertEquals("0", rFix.params.userId)

        rFix.configManager.lastResponse = null
        // The login alone triggers a new request, with no further call to the manager.
        loginAs(profile, "13800000003")
        TestBackend.await { rFix.configManager.lastResponse != null }
        assertEquals(profile.userId.toString(), rFix.params.userId)
        // The latest response has retCode 0 and versionId 0.
        assertEquals(0, rFix.configManager.lastResponse.retCode)
        assertEquals(0, rFix.configManager.versionId)
    }
}
