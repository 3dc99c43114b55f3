/*
 * Uploads a small file as an avatar through ImageUploader, then fetches the returned address to
 * check that it serves the same bytes. A signed-in session is set up first.
 */
package com.ralrotia.bamboo.postimage

import com.ralrotia.bamboo.user.signIn
import com.ralrotia.groupx.user.await
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageUploaderTest {

    @Test
    fun avatarUploadReturnsTheAddressThatServesIt() {
        signIn("13900000021")
        // 300 bytes cover all 256 values, so any change to the content shows in the comparison.
        val bytes = ByteArray(300) { it.toByte() }
        val file = File(RuntimeEnvironment.getApplication().filesDir, "avatar.png").apply { writeBytes(bytes) }

        val url = await { ImageUploader.uploadImage(PostImageClient(), file.path, file.path, false) }.getOrThrow()

        // The address must contain the avatar path, and it is printed if the check fails.
        assertTrue(url, url.contains("/uploadfaceicon/"))
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(bytes, served)
    }
}
