/*
 * Routed screen that reads the visited user's uid from its launch intent and hosts an
 * OthersProfileFragment given that uid as an argument.
 */
package com.ralrotia.bamboo.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@DMRouteUri(host = UserProfileActivity.KEY_HOST_USER_PROFILE)
@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity() {
  private var visitUid = 0L

  companion object {
    const val KEY_HOST_USER_PROFILE = "user_profile"
    const val KEY_VISIT_UID = "visit_uid"
  }


  override fun createFragment(): Fragment =
    OthersProfileFragment().apply {
      arguments = Bundle().apply {
        putLong(KEY_VISIT_UID, visitUid)
      }
    }

  fun initData() {
    visitUid = intent?.getLongExtra(KEY_VISIT_UID, 0L) ?: 0L
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // initData runs before super.onCreate so visitUid is already read if createFragment is called
    // from there; a missing extra leaves it 0.
    initData()
    super.onCreate(savedInstanceState)
  }
}
