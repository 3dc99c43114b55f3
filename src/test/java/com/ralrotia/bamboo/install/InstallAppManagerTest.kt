/*
 * Checks that InstallAppManager downloads a package into filesDir/zzApk and opens the system
 * installer only when the file's MD5 matches the config. Before each test, the app-startup
 * provider is started and an activity is resumed. awaitDownload waits for the file and then drains
 * the manager's single-thread dispatcher. Only after that does the test check for the installer
 * intent, or for its absence.
 */
package com.ralrotia.bamboo.install

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.startup.InitializationProvider
import backend.TestBackend
import com.ralrotia.core_lib.coroutine.singleThreadDispatcher
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InstallAppManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val apkUrl = TestBackend.start().address() + "/apps/demo.apk"
    /**
     * The expected digest is the lowercase hex MD5 of these bytes, two digits per byte, which the
     * test expects to match the file at apkUrl.
     */
    private val md5 = MessageDigest.getInstance("MD5").digest("placeholder package com.example.demo".toByteArray())
        .joinToString("") { "%02x".format(it) }

    /** Waits until the package is on disk and the manager's thread has handled its download. */
    private fun awaitDownload(config: InstallAppConfig) {
        val file = File(app.filesDir, "zzApk/${config.fileName}")
        TestBackend.await { file.exists() }
        // Each empty blocking run waits behind whatever is already queued on
        // singleThreadDispatcher. Three rounds also cover follow-up work that earlier steps queue.
        repeat(3) { runBlocking(singleThreadDispatcher) {} }
    }

    @Before
    fun resumeTheApp() {
        // the system starts the manifest's startup provider, which sets up the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.tencent.bamboo.androidx-startup")
        // A resumed activity gives the process lifecycle a foreground state.
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @Test
    fun downloadedPackageWithItsMd5OpensTheInstaller() {
        val config = InstallAppConfig("com.example.demo", apkUrl, md5)
        InstallAppManager(app).installApp(config)
        awaitDownload(config)
        TestBackend.await { shadowOf(app).peekNextStartedActivity() != null }

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The package is shared through the app's file provider, and the installer is granted read
        // access to it.
        assertEquals("com.tencent.bamboo.ApkProvider", intent.data!!.authority)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun md5MismatchIsRefused() {
        // A well-formed digest that does not match the file.
        val config = InstallAppConfig("com.example.demo", apkUrl, "0123456789abcdef0123456789abcdef")
        InstallAppManager(app).installApp(config)
        awaitDownload(config)
        // Idling the main looper lets any start posted there appear before the check.
        ShadowLooper.idleMainLooper()

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
