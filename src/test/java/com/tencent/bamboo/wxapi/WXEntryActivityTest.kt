/*
 * Starts the WeChat entry activity with a show-message command whose extension JSON carries a jump
 * link. The activity is expected to forward that link as the data of an intent to the splash
 * activity and then finish itself.
 */
package com.tencent.bamboo.wxapi

import android.content.Intent
import com.ralrotia.bamboo.SplashActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun showMessageOpensTheSplashWithItsJumpLink() {
        // What the WeChat SDK stand-in reads from the intent WeChat sends.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtra("wx_command", ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX)
            .putExtra("wx_message_ext", "{\"jumpUrl\":\"zz://goodsdetail?goodsId=1001\"}")
        // Only create is driven, so the forwarding and the finish must both happen inside
        // onCreate.
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals("zz://goodsdetail?goodsId=1001", started.dataString)
        assertTrue(activity.isFinishing)
    }
}
