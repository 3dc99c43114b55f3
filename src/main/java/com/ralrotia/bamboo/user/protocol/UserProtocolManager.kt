/*
 * Records agreement: stores the flag UserProtocolChecker reads, enables DeviceUtils, then posts
 * UserProtocolAgreedEvent, so listeners run after the flag is stored.
 */
package com.ralrotia.bamboo.user.protocol

import com.ralrotia.bamboo.util.MmkvHelper
import com.ralrotia.commonutils.DeviceUtils
import com.ralrotia.core_lib.event.EventBusUtil
import javax.inject.Inject

class UserProtocolManager @Inject constructor() {
    fun agree() {
        MmkvHelper.putBoolean("agree_user_protocol", true)
        DeviceUtils.setEnabled(true)
        EventBusUtil.postEvent(UserProtocolAgreedEvent())
    }
}
