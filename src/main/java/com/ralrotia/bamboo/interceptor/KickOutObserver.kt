/*
 * Shows a kick-out dialog on the observing activity whenever a LoginPlaceholder event arrives,
 * whatever its value.
 */
package com.ralrotia.bamboo.interceptor

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.core_lib.coroutine.launchActivityWithDefaults
import com.ralrotia.groupx.user.login.mamanger.LoginPlaceholder
import com.tencent.bamboo.R

internal class KickOutObserver(private val activity: AppCompatActivity) : Observer<LoginPlaceholder?> {
    override fun onChanged(it: LoginPlaceholder?) {
        activity.launchActivityWithDefaults() {
            // The dialog has a single button labelled with the ok string, whose click goes to the
            // splash route through SplashJumpListener; backDismissible is false, so the back key
            // cannot close it.
            val kickDialog =
                CenterCommonDialog.builder.build(
                    activity.getString(R.string.account_logout_tip),
                    activity.getString(R.string.login_kick_out),
                    leftText = activity.getString(R.string.ok),
                    leftClickListener = SplashJumpListener,
                    backDismissible = false
                )
            // Shown through the activity's supportFragmentManager under the tag kick_out.
            kickDialog.showSingle(
                activity.supportFragmentManager,
                "kick_out"
            )
        }
    }
}
